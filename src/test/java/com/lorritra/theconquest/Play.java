package com.lorritra.theconquest;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (see README): opens the game as a user does, with Robolectric as the host, and
 * plays a script in real time: the main looper runs the game loop, the draw thread draws into the
 * host's surface, and `shot` saves what the screen shows as a PNG.
 *
 * Script lines: `wait MS`, `tap X Y`, `drag X1 Y1 X2 Y2`, `pinch X Y FROM TO`, `leave`, `back`,
 * `shot NAME`; # starts a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    private GameHost host;

    @Test
    public void play() throws Exception {
        String script = System.getProperty("play.script", "");
        File out = new File(System.getProperty("play.out", "target/play"));
        out.mkdirs();
        List<String> lines = script.isEmpty() ? Arrays.asList("wait 2000", "shot start")
                : Files.readAllLines(new File(script).toPath());
        host = new GameHost();
        host.holder.pixels = "NATIVE".equals(System.getProperty("robolectric.graphicsMode"));
        host.holder.create();
        for (String line : lines) {
            String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
            float[] n = new float[w.length];
            for (int i = 1; i < w.length && !w[0].equals("shot"); i++) {
                n[i] = Float.parseFloat(w[i]);
            }
            switch (w[0]) {
                case "wait":
                    run((long) n[1]);
                    break;
                case "tap":
                    host.touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
                    run(50);
                    host.touch(MotionEvent.ACTION_UP, n[1], n[2]);
                    run(50);
                    break;
                case "drag":
                    host.touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
                    for (int i = 1; i <= 10; i++) {
                        run(20);
                        host.touch(MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * i / 10, n[2] + (n[4] - n[2]) * i / 10);
                    }
                    host.touch(MotionEvent.ACTION_UP, n[3], n[4]);
                    run(50);
                    break;
                case "pinch":
                    host.pinch(n[1], n[2], n[3], n[4], 10);
                    break;
                case "leave":
                    host.controller.pause().stop();
                    host.holder.destroy();
                    break;
                case "back":
                    host.controller.restart().start().resume();
                    host.holder.create();
                    break;
                case "shot":
                    File png = new File(out, w[1] + ".png");
                    try (FileOutputStream stream = new FileOutputStream(png)) {
                        host.holder.nextFrame().compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                    System.out.println("saved " + png + " after " + host.holder.framesPosted + " frames");
                    break;
                default:
                    break;
            }
        }
        host.holder.destroy();
    }

    /** Moves the main looper in real time for ms milliseconds. */
    private void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
