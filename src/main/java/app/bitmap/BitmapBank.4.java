package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.lorritra.theconquest.Game;

/**
 * Static bitmap grids and panel state shared by the whole app. Sheets are indexed [row][column],
 * and drawPanel reads fixed cells from both.
 */
public class BitmapBank {
	
	public static Bitmap[][] smallTiles = new Bitmap[32][32];
	public static Bitmap[][] largeTileBitmaps = new Bitmap[64][64];

	public static Bitmap overlayBitmap;



	public static int cellSize;

	public static Bitmap bitmapPb1;
	public static Bitmap bitmapPb4;

	public static int originX = 0;
	public static int originY = 0;

	public static boolean isDragging = false;
	public static int selectedIndex = 0;

	public static int quantity = 1;

	/**
	 * Draws the trade panel only while isDragging is true. selectedIndex picks one of 15 items (0
	 * to 14), and every price is multiplied by quantity.
	 */
	public static void drawPanel(Canvas canvas) {

		if (isDragging == true) {


			drawDimOverlay(canvas);

			// The background grid uses the large tile height as its cell size. It is 5 x 7 cells,
			// centred on screen. Example: cell 64 and width 1080 give panelWidth 320 and originX
			// 380.
			cellSize = largeTileBitmaps[6][5].getHeight();
			int panelWidth = cellSize * 5;
			int panelHeight = cellSize * 7;
			originX = (ScreenConfig.screenWidth - panelWidth) / 2;
			originY = (ScreenConfig.screenHeight - panelHeight) / 2;



			//Backgrounds
			for (int x = 0; x <= 4; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][3], (originX + cellSize * x), originY, null);
			}
			canvas.drawBitmap(largeTileBitmaps[10][8], (originX + cellSize * 5), originY + cellSize * 1, null);
			for (int x = 0; x <= 4; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][2], (originX + cellSize * x), originY + cellSize * 1, null);
			}



			canvas.drawBitmap(largeTileBitmaps[8][0], (originX), originY + cellSize * 2, null);
			canvas.drawBitmap(largeTileBitmaps[8][0], (originX + cellSize * 4), originY + cellSize * 2, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][1], (originX + cellSize * x), originY + cellSize * 2, null);
			}


			canvas.drawBitmap(largeTileBitmaps[8][4], (originX), originY + cellSize * 3, null);
			canvas.drawBitmap(largeTileBitmaps[8][4], (originX + cellSize * 4), originY + cellSize * 3, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[9][4], (originX + cellSize * x), originY + cellSize * 3, null);
			}


			canvas.drawBitmap(largeTileBitmaps[8][5], (originX), originY + cellSize * 4, null);
			canvas.drawBitmap(largeTileBitmaps[8][7], (originX + cellSize * 4), originY + cellSize * 4, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][6], (originX + cellSize * x), originY + cellSize * 4, null);
			}


			// Side pieces sit one cell outside the panel on each side, so the frame spans 7 cells
			// at these rows.
			canvas.drawBitmap(largeTileBitmaps[10][2], (originX - cellSize), originY + cellSize * 5, null);
			canvas.drawBitmap(largeTileBitmaps[10][4], (originX + cellSize * 5), originY + cellSize * 5, null);
			canvas.drawBitmap(largeTileBitmaps[8][8], (originX), originY + cellSize * 5, null);
			canvas.drawBitmap(largeTileBitmaps[9][0], (originX + cellSize * 4), originY + cellSize * 5, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[8][9], (originX + cellSize * x), originY + cellSize * 5, null);
			}


			canvas.drawBitmap(largeTileBitmaps[9][1], (originX), originY + cellSize * 6, null);
			canvas.drawBitmap(largeTileBitmaps[9][3], (originX + cellSize * 4), originY + cellSize * 6, null);
			for (int x = 1; x <= 3; x++) {
				canvas.drawBitmap(largeTileBitmaps[9][2], (originX + cellSize * x), originY + cellSize * 6, null);
			}

			canvas.drawBitmap(largeTileBitmaps[10][2], (originX - cellSize), originY + cellSize * 7, null);
			canvas.drawBitmap(largeTileBitmaps[10][4], (originX + cellSize * 5), originY + cellSize * 7, null);
			for (int x = 0; x <= 4; x++) {
				canvas.drawBitmap(largeTileBitmaps[10][3], (originX + cellSize * x), originY + cellSize * 7, null);
			}


			int index = selectedIndex;


			//Text inside drawn elements

			Paint paint = new Paint();
			paint.setTypeface(Game.eightBitFont);
			paint.setTextSize(ScreenConfig.tinyUnit);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Game.colorBlue);
			// From here on, cellSize is the small tile width. originX and originY keep the values
			// centred with the large size, so overlays line up only if both sizes match.
			cellSize = smallTiles[3][0].getWidth();
			// Text baselines are offset from each cell top by Game.scale.
			float texth = Game.scale;

			// Decide which tile (small tile assets) to draw. It's the picture of the item.
			Bitmap item;
			// Item pictures run across row 3 from column 2, then wrap to row 4. Example: index 10
			// maps to [4][2].
			if (index < 8) {
				item = smallTiles[3][index + 2];
			} else {
				item = smallTiles[4][index - 8];
			}

			String itemQuantity = quantity + "x";
			float itemQuantityw = paint.measureText(itemQuantity);
			// Overlays from here on go to Game.gameCanvas, not to the canvas parameter.
			Game.gameCanvas.drawBitmap(largeTileBitmaps[10][5], (originX - cellSize), originY + cellSize * 1, null);
			// Centres the quantity label in the cell left of the panel.
			Game.gameCanvas.drawText(itemQuantity, originX - cellSize * 0.5F - itemQuantityw / 2.0F, cellSize + originY + texth, paint);
			paint.setColor(Game.colorCream);
			String ebuy = a.b.k.r.z(Game.dataMatrix[1][index], 2);
			float ebuyw = paint.measureText(ebuy);


			// The middle strip is stretched to the text width, truncated to int.
			// createScaledBitmap throws if that width is below 1.
			Bitmap pb2 = Bitmap.createScaledBitmap(largeTileBitmaps[7][5], (int) ebuyw, largeTileBitmaps[7][5].getHeight(), false);
 			Game.gameCanvas.drawBitmap(largeTileBitmaps[7][6], (originX + cellSize * 4), originY - cellSize, null);


			// The banner is laid out right to left: a cap at cell 4, the strip ending at the text
			// start, then a left cap one cell further left.
			Game.gameCanvas.drawBitmap(pb2, (originX + cellSize * 4 - ebuyw), originY - cellSize, null);


			Game.gameCanvas.drawBitmap(largeTileBitmaps[7][4], (originX + cellSize * 3 - ebuyw), originY - cellSize, null);
			Game.gameCanvas.drawText(ebuy, (originX + cellSize * 4 - ebuyw), originY - cellSize + texth, paint);

			//Draw tile icon
			Game.gameCanvas.drawBitmap(smallTiles[9][1], (originX + cellSize * 4), originY - cellSize, null);
			Game.gameCanvas.drawBitmap(item, (originX + cellSize * 4), originY - cellSize, null);


			//Coins banner
			String ebal = a.b.k.r.z(Game.dataMatrix[1][51], 2);
			float ebalw = paint.measureText(ebal);

			Bitmap pb3 = Bitmap.createScaledBitmap(largeTileBitmaps[7][5], (int) ebalw, largeTileBitmaps[7][5].getHeight(), false);
			Game.gameCanvas.drawBitmap(largeTileBitmaps[7][6], (originX + cellSize * 4), originY, null);

			Game.gameCanvas.drawBitmap(pb3, (originX + cellSize * 4 - ebalw), originY, null);


			Game.gameCanvas.drawBitmap(largeTileBitmaps[7][4], (originX + cellSize * 3 - ebalw), originY, null);
			Game.gameCanvas.drawText(ebal, (originX + cellSize * 4 - ebalw), originY + texth, paint);
			Game.gameCanvas.drawBitmap(smallTiles[9][1], (originX + cellSize * 4), originY, null);
			Game.gameCanvas.drawBitmap(smallTiles[4][8], (originX + cellSize * 4), originY, null);



			Game.gameCanvas.drawBitmap(item, (originX + cellSize * 2), originY + cellSize * 3, null);
			Game.gameCanvas.drawBitmap(largeTileBitmaps[9][6], (originX + cellSize * 2), originY + cellSize * 3, null);


			Bitmap nextright;
			// Shows the picture of item index - 1. At index 0 it wraps to [4][6], which is the
			// picture of item 14.
			if (index < 9) {
				nextright = smallTiles[3][index + 1];
			} else {
				nextright = smallTiles[4][index - 9];
			}
			if (index == 0) {
				nextright = smallTiles[4][6];
			}
			Game.gameCanvas.drawBitmap(nextright, (originX + cellSize), originY + cellSize * 3, null);
			Game.gameCanvas.drawBitmap(largeTileBitmaps[9][5], (originX + cellSize), originY + cellSize * 3, null);

			Bitmap nextleft;
			// Shows the picture of item index + 1. At index 14 it wraps to [3][2], which is item
			// 0.
			if (index < 7) {
				nextleft = smallTiles[3][index + 3];
			} else {
				nextleft = smallTiles[4][index - 7];
			}
			if (index == 14) {
				nextleft = smallTiles[3][2];
			}

			Game.gameCanvas.drawBitmap(nextleft, (originX + cellSize * 3), originY + cellSize * 3, null);
			Game.gameCanvas.drawBitmap(largeTileBitmaps[9][5], (originX + cellSize * 3), originY + cellSize * 3, null);


			Game.gameCanvas.drawBitmap(largeTileBitmaps[10][6], (originX - cellSize), originY + cellSize * 3, null);
			Game.gameCanvas.drawBitmap(largeTileBitmaps[10][7], (originX + cellSize * 5), originY + cellSize * 3, null);


			//Draw price icons
			Game.gameCanvas.drawBitmap(smallTiles[4][8], (originX + cellSize), originY + cellSize * 7, null);
			Game.gameCanvas.drawBitmap(smallTiles[4][8], (originX + cellSize * 4), originY + cellSize * 7, null);

			// Buy price text bottom right
			String valuearray = a.b.k.r.z(Game.dataMatrix[6][index] * quantity, 2);
			float billw = paint.measureText(valuearray);

			// Buy button when affordable, otherwise the price in red
			Game.gameCanvas.drawText(valuearray, (originX + cellSize * 4 - billw), originY + cellSize * 7 + texth, paint);
			// Buying is offered only when price x quantity does not exceed dataMatrix[1][51].
			if ((Game.dataMatrix[6][index] * quantity) > Game.dataMatrix[1][51]) {
				paint.setColor(Game.colorRed);
				Game.gameCanvas.drawText(valuearray, (originX + cellSize * 4 - billw), originY + cellSize * 7 + texth, paint);
				paint.setColor(Game.colorCream);
			} else {
				Game.gameCanvas.drawBitmap(largeTileBitmaps[9][7], (originX + cellSize * 2), originY + cellSize * 6, null);
				Game.gameCanvas.drawBitmap(largeTileBitmaps[9][8], (originX + cellSize * 3), originY + cellSize * 6, null);
				Game.gameCanvas.drawBitmap(largeTileBitmaps[9][9], (originX + cellSize * 4), originY + cellSize * 6, null);

				// Buy label
				paint.setColor(Game.colorBrown);
				float bcw = paint.measureText("BUY");
				Game.gameCanvas.drawText("BUY", originX + cellSize * 3.5F - bcw / 2.0F, originY + cellSize * 6 + texth, paint);
				paint.setColor(Game.colorCream);

				String buyarray = a.b.k.r.z((Game.dataMatrix[6][index] * quantity), 2);

				float buyw = paint.measureText(buyarray);
				Game.gameCanvas.drawText(buyarray, (originX + cellSize * 4 - buyw), originY + cellSize * 7 + texth, paint);
			}

			// Sell total text bottom left
			String sa = "";

			sa = a.b.k.r.z((Game.dataMatrix[5][index] * quantity), 2);
			float saw = paint.measureText(sa);

			// Sell button when enough is in stock, otherwise the total in red
			if (quantity <= Game.dataMatrix[1][selectedIndex]) {
				Game.gameCanvas.drawBitmap(largeTileBitmaps[10][0], (originX), originY + cellSize * 6, null);
				Game.gameCanvas.drawBitmap(largeTileBitmaps[10][1], (float) (originX + cellSize), originY + cellSize * 6, null);
				paint.setColor(Game.colorBrown);
				float scw = paint.measureText("SELL");
				Game.gameCanvas.drawText("SELL", (float) (originX + cellSize - scw / 2), originY + cellSize * 6 + texth, paint);
				paint.setColor(Game.colorCream);
				sa = a.b.k.r.z((Game.dataMatrix[5][index] * quantity), 2);
				float sellw = paint.measureText(sa);
				Game.gameCanvas.drawText(sa, (originX + cellSize - sellw), originY + cellSize * 7 + texth, paint);
			} else {
				paint.setColor(Game.colorRed);
				Game.gameCanvas.drawText(sa, (originX + cellSize - saw), originY + cellSize * 7 + texth, paint);
				paint.setColor(Game.colorCream);
			}



			// Assigns name of material; other indices keep the sell total text
			String text = sa;

			if (index == 0) {
				text = "Logs";
			}
			if (index == 1) {
				text = "Planks";
			}
			if (index == 2) {
				text = "Stone";
			}
			if (index == 3) {
				text = "Wheat";
			}
			if (index == 4) {
				text = "Flour";
			}
			if (index == 5) {
				text = "Water";
			}
			if (index == 6) {
				text = "Bread";
			}
			if (index == 7) {
				text = "Cows";
			}
			if (index == 8) {
				text = "Meat";
			}
			if (index == 9) {
				text = "Coal";
			}
			if (index == 10) {
				text = "Iron Ore";
			}
			if (index == 11) {
				text = "Iron Ingots";
			}
			if (index == 12) {
				text = "Gold Ore";
			}
			if (index == 13) {
				text = "Gold Ingots";
			}
			if (index == 14) {
				text = "Diamonds";
			}
			// Draws material name in the middle
			float smh = paint.measureText(text);
			paint.setColor(Game.colorBrown);
			// The name is centred on x = originX + 2.5 cells.
			Game.gameCanvas.drawText(text, originX + cellSize * 2.5F - smh / 2.0F, originY + cellSize * 4 + texth, paint);
		}
	}
}
