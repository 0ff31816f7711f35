/*
 * Loads short sound effects into a shared SoundPool and plays them by slot number. loadSounds
 * queues each raw resource and stores the pool's sound id in soundIds at a fixed slot. playSound
 * looks a slot up, plays it when the preference, the loaded flag and Game.soundEnabled all allow,
 * and records the returned stream id. pauseAll and stopAll act on those recorded streams, and only
 * stopAll forgets them.
 */
package app.bitmap;

import android.media.SoundPool;
import android.util.Log;

import com.lorritra.app;
import com.lorritra.theconquest.Game;
import com.lorritra.theconquest.R;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {

    /**
     * Never assigned in this class. Every method here dereferences it without a null check, so
     * other code must create it before loadSounds or playSound runs.
     */
    public static SoundPool soundPool;
    /**
     * Indexed by slot number 0 to 255. Slots that loadSounds does not fill stay null, and passing
     * one to playSound throws when the Integer is unboxed.
     */
    public static Integer[] soundIds = new Integer[256];
    /**
     * Matches the highest b_ slot that loadSounds fills; nothing in this class reads it.
     */
    public static int sfxCount = 150;
    /**
     * Grows by one on each play call, even one that returns 0, and only stopAll empties it. 256 is
     * an initial capacity, not a limit.
     */
    private static List<Integer> streamIds = new ArrayList<Integer>(256);
    /**
     * Starts false and no method in this class sets it, so playSound only logs until other code
     * sets it to true.
     */
    public static boolean loaded = false;

    /**
     * Call once after soundPool exists. Each call queues every resource again and overwrites the
     * slot ids with the new ones.
     */
    public static void loadSounds() {
        Log.e("Nature Sounds:", "Sound assigning started...");
        // Slots 200 to 205 hold attack1, hit1, death1, explode, gameover and alarm1, in that
        // order. The last argument is the load priority.
        SoundManager.soundIds[200] = SoundManager.soundPool.load(app.context, R.raw.attack1, 1);
        SoundManager.soundIds[201] = SoundManager.soundPool.load(app.context, R.raw.hit1, 1);
        SoundManager.soundIds[202] = SoundManager.soundPool.load(app.context, R.raw.death1, 1);
        SoundManager.soundIds[203] = SoundManager.soundPool.load(app.context, R.raw.explode, 1);
        SoundManager.soundIds[204] = SoundManager.soundPool.load(app.context, R.raw.gameover, 1);
        SoundManager.soundIds[205] = SoundManager.soundPool.load(app.context, R.raw.alarm1, 1);
        // earthquake goes to slot 199, and it is the only load here given priority 0 instead of 1.
        SoundManager.soundIds[199] = SoundManager.soundPool.load(app.context, R.raw.earthquake, 0);
        // Slots 1 to 150 hold b_1 to b_150 in order, so slot n plays b_n. Slot 0 and slots 151 to
        // 198 and 206 to 255 stay empty.
        SoundManager.soundIds[1] = SoundManager.soundPool.load(app.context, R.raw.b_1, 1);
        SoundManager.soundIds[2] = SoundManager.soundPool.load(app.context, R.raw.b_2, 1);
        SoundManager.soundIds[3] = SoundManager.soundPool.load(app.context, R.raw.b_3, 1);
        SoundManager.soundIds[4] = SoundManager.soundPool.load(app.context, R.raw.b_4, 1);
        SoundManager.soundIds[5] = SoundManager.soundPool.load(app.context, R.raw.b_5, 1);
        SoundManager.soundIds[6] = SoundManager.soundPool.load(app.context, R.raw.b_6, 1);
        SoundManager.soundIds[7] = SoundManager.soundPool.load(app.context, R.raw.b_7, 1);
        SoundManager.soundIds[8] = SoundManager.soundPool.load(app.context, R.raw.b_8, 1);
        SoundManager.soundIds[9] = SoundManager.soundPool.load(app.context, R.raw.b_9, 1);
        SoundManager.soundIds[10] = SoundManager.soundPool.load(app.context, R.raw.b_10, 1);
        SoundManager.soundIds[11] = SoundManager.soundPool.load(app.context, R.raw.b_11, 1);
        SoundManager.soundIds[12] = SoundManager.soundPool.load(app.context, R.raw.b_12, 1);
        SoundManager.soundIds[13] = SoundManager.soundPool.load(app.context, R.raw.b_13, 1);
        SoundManager.soundIds[14] = SoundManager.soundPool.load(app.context, R.raw.b_14, 1);
        SoundManager.soundIds[15] = SoundManager.soundPool.load(app.context, R.raw.b_15, 1);
        SoundManager.soundIds[16] = SoundManager.soundPool.load(app.context, R.raw.b_16, 1);
        SoundManager.soundIds[17] = SoundManager.soundPool.load(app.context, R.raw.b_17, 1);
        SoundManager.soundIds[18] = SoundManager.soundPool.load(app.context, R.raw.b_18, 1);
        SoundManager.soundIds[19] = SoundManager.soundPool.load(app.context, R.raw.b_19, 1);
        SoundManager.soundIds[20] = SoundManager.soundPool.load(app.context, R.raw.b_20, 1);
        SoundManager.soundIds[21] = SoundManager.soundPool.load(app.context, R.raw.b_21, 1);
        SoundManager.soundIds[22] = SoundManager.soundPool.load(app.context, R.raw.b_22, 1);
        SoundManager.soundIds[23] = SoundManager.soundPool.load(app.context, R.raw.b_23, 1);
        SoundManager.soundIds[24] = SoundManager.soundPool.load(app.context, R.raw.b_24, 1);
        SoundManager.soundIds[25] = SoundManager.soundPool.load(app.context, R.raw.b_25, 1);
        SoundManager.soundIds[26] = SoundManager.soundPool.load(app.context, R.raw.b_26, 1);
        SoundManager.soundIds[27] = SoundManager.soundPool.load(app.context, R.raw.b_27, 1);
        SoundManager.soundIds[28] = SoundManager.soundPool.load(app.context, R.raw.b_28, 1);
        SoundManager.soundIds[29] = SoundManager.soundPool.load(app.context, R.raw.b_29, 1);
        SoundManager.soundIds[30] = SoundManager.soundPool.load(app.context, R.raw.b_30, 1);
        SoundManager.soundIds[31] = SoundManager.soundPool.load(app.context, R.raw.b_31, 1);
        SoundManager.soundIds[32] = SoundManager.soundPool.load(app.context, R.raw.b_32, 1);
        SoundManager.soundIds[33] = SoundManager.soundPool.load(app.context, R.raw.b_33, 1);
        SoundManager.soundIds[34] = SoundManager.soundPool.load(app.context, R.raw.b_34, 1);
        SoundManager.soundIds[35] = SoundManager.soundPool.load(app.context, R.raw.b_35, 1);
        SoundManager.soundIds[36] = SoundManager.soundPool.load(app.context, R.raw.b_36, 1);
        SoundManager.soundIds[37] = SoundManager.soundPool.load(app.context, R.raw.b_37, 1);
        SoundManager.soundIds[38] = SoundManager.soundPool.load(app.context, R.raw.b_38, 1);
        SoundManager.soundIds[39] = SoundManager.soundPool.load(app.context, R.raw.b_39, 1);
        SoundManager.soundIds[40] = SoundManager.soundPool.load(app.context, R.raw.b_40, 1);
        SoundManager.soundIds[41] = SoundManager.soundPool.load(app.context, R.raw.b_41, 1);
        SoundManager.soundIds[42] = SoundManager.soundPool.load(app.context, R.raw.b_42, 1);
        SoundManager.soundIds[43] = SoundManager.soundPool.load(app.context, R.raw.b_43, 1);
        SoundManager.soundIds[44] = SoundManager.soundPool.load(app.context, R.raw.b_44, 1);
        SoundManager.soundIds[45] = SoundManager.soundPool.load(app.context, R.raw.b_45, 1);
        SoundManager.soundIds[46] = SoundManager.soundPool.load(app.context, R.raw.b_46, 1);
        SoundManager.soundIds[47] = SoundManager.soundPool.load(app.context, R.raw.b_47, 1);
        SoundManager.soundIds[48] = SoundManager.soundPool.load(app.context, R.raw.b_48, 1);
        SoundManager.soundIds[49] = SoundManager.soundPool.load(app.context, R.raw.b_49, 1);
        SoundManager.soundIds[50] = SoundManager.soundPool.load(app.context, R.raw.b_50, 1);
        SoundManager.soundIds[51] = SoundManager.soundPool.load(app.context, R.raw.b_51, 1);
        SoundManager.soundIds[52] = SoundManager.soundPool.load(app.context, R.raw.b_52, 1);
        SoundManager.soundIds[53] = SoundManager.soundPool.load(app.context, R.raw.b_53, 1);
        SoundManager.soundIds[54] = SoundManager.soundPool.load(app.context, R.raw.b_54, 1);
        SoundManager.soundIds[55] = SoundManager.soundPool.load(app.context, R.raw.b_55, 1);
        SoundManager.soundIds[56] = SoundManager.soundPool.load(app.context, R.raw.b_56, 1);
        SoundManager.soundIds[57] = SoundManager.soundPool.load(app.context, R.raw.b_57, 1);
        SoundManager.soundIds[58] = SoundManager.soundPool.load(app.context, R.raw.b_58, 1);
        SoundManager.soundIds[59] = SoundManager.soundPool.load(app.context, R.raw.b_59, 1);
        SoundManager.soundIds[60] = SoundManager.soundPool.load(app.context, R.raw.b_60, 1);
        SoundManager.soundIds[61] = SoundManager.soundPool.load(app.context, R.raw.b_61, 1);
        SoundManager.soundIds[62] = SoundManager.soundPool.load(app.context, R.raw.b_62, 1);
        SoundManager.soundIds[63] = SoundManager.soundPool.load(app.context, R.raw.b_63, 1);
        SoundManager.soundIds[64] = SoundManager.soundPool.load(app.context, R.raw.b_64, 1);
        SoundManager.soundIds[65] = SoundManager.soundPool.load(app.context, R.raw.b_65, 1);
        SoundManager.soundIds[66] = SoundManager.soundPool.load(app.context, R.raw.b_66, 1);
        SoundManager.soundIds[67] = SoundManager.soundPool.load(app.context, R.raw.b_67, 1);
        SoundManager.soundIds[68] = SoundManager.soundPool.load(app.context, R.raw.b_68, 1);
        SoundManager.soundIds[69] = SoundManager.soundPool.load(app.context, R.raw.b_69, 1);
        SoundManager.soundIds[70] = SoundManager.soundPool.load(app.context, R.raw.b_70, 1);
        SoundManager.soundIds[71] = SoundManager.soundPool.load(app.context, R.raw.b_71, 1);
        SoundManager.soundIds[72] = SoundManager.soundPool.load(app.context, R.raw.b_72, 1);
        SoundManager.soundIds[73] = SoundManager.soundPool.load(app.context, R.raw.b_73, 1);
        SoundManager.soundIds[74] = SoundManager.soundPool.load(app.context, R.raw.b_74, 1);
        SoundManager.soundIds[75] = SoundManager.soundPool.load(app.context, R.raw.b_75, 1);
        SoundManager.soundIds[76] = SoundManager.soundPool.load(app.context, R.raw.b_76, 1);
        SoundManager.soundIds[77] = SoundManager.soundPool.load(app.context, R.raw.b_77, 1);
        SoundManager.soundIds[78] = SoundManager.soundPool.load(app.context, R.raw.b_78, 1);
        SoundManager.soundIds[79] = SoundManager.soundPool.load(app.context, R.raw.b_79, 1);
        SoundManager.soundIds[80] = SoundManager.soundPool.load(app.context, R.raw.b_80, 1);
        SoundManager.soundIds[81] = SoundManager.soundPool.load(app.context, R.raw.b_81, 1);
        SoundManager.soundIds[82] = SoundManager.soundPool.load(app.context, R.raw.b_82, 1);
        SoundManager.soundIds[83] = SoundManager.soundPool.load(app.context, R.raw.b_83, 1);
        SoundManager.soundIds[84] = SoundManager.soundPool.load(app.context, R.raw.b_84, 1);
        SoundManager.soundIds[85] = SoundManager.soundPool.load(app.context, R.raw.b_85, 1);
        SoundManager.soundIds[86] = SoundManager.soundPool.load(app.context, R.raw.b_86, 1);
        SoundManager.soundIds[87] = SoundManager.soundPool.load(app.context, R.raw.b_87, 1);
        SoundManager.soundIds[88] = SoundManager.soundPool.load(app.context, R.raw.b_88, 1);
        SoundManager.soundIds[89] = SoundManager.soundPool.load(app.context, R.raw.b_89, 1);
        SoundManager.soundIds[90] = SoundManager.soundPool.load(app.context, R.raw.b_90, 1);
        SoundManager.soundIds[91] = SoundManager.soundPool.load(app.context, R.raw.b_91, 1);
        SoundManager.soundIds[92] = SoundManager.soundPool.load(app.context, R.raw.b_92, 1);
        SoundManager.soundIds[93] = SoundManager.soundPool.load(app.context, R.raw.b_93, 1);
        SoundManager.soundIds[94] = SoundManager.soundPool.load(app.context, R.raw.b_94, 1);
        SoundManager.soundIds[95] = SoundManager.soundPool.load(app.context, R.raw.b_95, 1);
        SoundManager.soundIds[96] = SoundManager.soundPool.load(app.context, R.raw.b_96, 1);
        SoundManager.soundIds[97] = SoundManager.soundPool.load(app.context, R.raw.b_97, 1);
        SoundManager.soundIds[98] = SoundManager.soundPool.load(app.context, R.raw.b_98, 1);
        SoundManager.soundIds[99] = SoundManager.soundPool.load(app.context, R.raw.b_99, 1);
        SoundManager.soundIds[100] = SoundManager.soundPool.load(app.context, R.raw.b_100, 1);
        SoundManager.soundIds[101] = SoundManager.soundPool.load(app.context, R.raw.b_101, 1);
        SoundManager.soundIds[102] = SoundManager.soundPool.load(app.context, R.raw.b_102, 1);
        SoundManager.soundIds[103] = SoundManager.soundPool.load(app.context, R.raw.b_103, 1);
        SoundManager.soundIds[104] = SoundManager.soundPool.load(app.context, R.raw.b_104, 1);
        SoundManager.soundIds[105] = SoundManager.soundPool.load(app.context, R.raw.b_105, 1);
        SoundManager.soundIds[106] = SoundManager.soundPool.load(app.context, R.raw.b_106, 1);
        SoundManager.soundIds[107] = SoundManager.soundPool.load(app.context, R.raw.b_107, 1);
        SoundManager.soundIds[108] = SoundManager.soundPool.load(app.context, R.raw.b_108, 1);
        SoundManager.soundIds[109] = SoundManager.soundPool.load(app.context, R.raw.b_109, 1);
        SoundManager.soundIds[110] = SoundManager.soundPool.load(app.context, R.raw.b_110, 1);
        SoundManager.soundIds[111] = SoundManager.soundPool.load(app.context, R.raw.b_111, 1);
        SoundManager.soundIds[112] = SoundManager.soundPool.load(app.context, R.raw.b_112, 1);
        SoundManager.soundIds[113] = SoundManager.soundPool.load(app.context, R.raw.b_113, 1);
        SoundManager.soundIds[114] = SoundManager.soundPool.load(app.context, R.raw.b_114, 1);
        SoundManager.soundIds[115] = SoundManager.soundPool.load(app.context, R.raw.b_115, 1);
        SoundManager.soundIds[116] = SoundManager.soundPool.load(app.context, R.raw.b_116, 1);
        SoundManager.soundIds[117] = SoundManager.soundPool.load(app.context, R.raw.b_117, 1);
        SoundManager.soundIds[118] = SoundManager.soundPool.load(app.context, R.raw.b_118, 1);
        SoundManager.soundIds[119] = SoundManager.soundPool.load(app.context, R.raw.b_119, 1);
        SoundManager.soundIds[120] = SoundManager.soundPool.load(app.context, R.raw.b_120, 1);
        SoundManager.soundIds[121] = SoundManager.soundPool.load(app.context, R.raw.b_121, 1);
        SoundManager.soundIds[122] = SoundManager.soundPool.load(app.context, R.raw.b_122, 1);
        SoundManager.soundIds[123] = SoundManager.soundPool.load(app.context, R.raw.b_123, 1);
        SoundManager.soundIds[124] = SoundManager.soundPool.load(app.context, R.raw.b_124, 1);
        SoundManager.soundIds[125] = SoundManager.soundPool.load(app.context, R.raw.b_125, 1);
        SoundManager.soundIds[126] = SoundManager.soundPool.load(app.context, R.raw.b_126, 1);
        SoundManager.soundIds[127] = SoundManager.soundPool.load(app.context, R.raw.b_127, 1);
        SoundManager.soundIds[128] = SoundManager.soundPool.load(app.context, R.raw.b_128, 1);
        SoundManager.soundIds[129] = SoundManager.soundPool.load(app.context, R.raw.b_129, 1);
        SoundManager.soundIds[130] = SoundManager.soundPool.load(app.context, R.raw.b_130, 1);
        SoundManager.soundIds[131] = SoundManager.soundPool.load(app.context, R.raw.b_131, 1);
        SoundManager.soundIds[132] = SoundManager.soundPool.load(app.context, R.raw.b_132, 1);
        SoundManager.soundIds[133] = SoundManager.soundPool.load(app.context, R.raw.b_133, 1);
        SoundManager.soundIds[134] = SoundManager.soundPool.load(app.context, R.raw.b_134, 1);
        SoundManager.soundIds[135] = SoundManager.soundPool.load(app.context, R.raw.b_135, 1);
        SoundManager.soundIds[136] = SoundManager.soundPool.load(app.context, R.raw.b_136, 1);
        SoundManager.soundIds[137] = SoundManager.soundPool.load(app.context, R.raw.b_137, 1);
        SoundManager.soundIds[138] = SoundManager.soundPool.load(app.context, R.raw.b_138, 1);
        SoundManager.soundIds[139] = SoundManager.soundPool.load(app.context, R.raw.b_139, 1);
        SoundManager.soundIds[140] = SoundManager.soundPool.load(app.context, R.raw.b_140, 1);
        SoundManager.soundIds[141] = SoundManager.soundPool.load(app.context, R.raw.b_141, 1);
        SoundManager.soundIds[142] = SoundManager.soundPool.load(app.context, R.raw.b_142, 1);
        SoundManager.soundIds[143] = SoundManager.soundPool.load(app.context, R.raw.b_143, 1);
        SoundManager.soundIds[144] = SoundManager.soundPool.load(app.context, R.raw.b_144, 1);
        SoundManager.soundIds[145] = SoundManager.soundPool.load(app.context, R.raw.b_145, 1);
        SoundManager.soundIds[146] = SoundManager.soundPool.load(app.context, R.raw.b_146, 1);
        SoundManager.soundIds[147] = SoundManager.soundPool.load(app.context, R.raw.b_147, 1);
        SoundManager.soundIds[148] = SoundManager.soundPool.load(app.context, R.raw.b_148, 1);
        SoundManager.soundIds[149] = SoundManager.soundPool.load(app.context, R.raw.b_149, 1);
        // This is the last b_ slot. sfxCount does not drive this list, so each new slot needs its
        // own line here.
        SoundManager.soundIds[150] = SoundManager.soundPool.load(app.context, R.raw.b_150, 1);

        // SoundPool.load returns before decoding finishes, so reaching this log does not mean the
        // sounds can play yet.
        Log.e("Nature Sounds:", "Sound assigning completed...");
    }

    /**
     * Pauses the streams that playSound started, by the stream ids that play returned.
     */
    public static void pauseAll() {
        // Pausing a stream that has already ended has no effect. The ids stay listed, so stopAll
        // can still reach them.
        for (int i = 0; i < streamIds.size(); i++) {
            SoundManager.soundPool.pause(streamIds.get(i));
        }
    }

    public static void playSound(int ID) {
        // The preference defaults to false, so with no saved value no sound plays and the listener
        // below is not installed.
        if (Game.prefs.getBoolean("uiSoundsEnabled", false)) {
            // Sets a new CompleteListener on every call, replacing the one set before.
            soundPool.setOnLoadCompleteListener(new CompleteListener());
            // Checked before Game.soundEnabled. Only the not-loaded case is logged; a disabled
            // sound flag returns silently.
            if (SoundManager.loaded) {
                if (Game.soundEnabled) {
                    // Plays once (loop 0) at rate 1f and 35% volume on both channels with priority
                    // 2. play returns 0 when it fails, and that 0 is recorded too. An ID outside 0
                    // to 255 throws ArrayIndexOutOfBoundsException.
                    streamIds.add(SoundManager.soundPool.play(SoundManager.soundIds[ID], 0.35f, 0.35f, 2, 0, 1f));
                }
            } else {
                Log.e("Nature Sounds:", "Player not ready...");
            }
        }
    }

    /**
     * Like pauseAll, this stops the streams that playSound started; a stopped stream is done.
     */
    public static void stopAll() {
        // Walks the same list that pauseAll uses, so streams paused earlier are stopped here as
        // well.
        for (int i = 0; i < streamIds.size(); i++) {
            SoundManager.soundPool.stop(streamIds.get(i));
        }
        // Clearing here keeps streamIds from growing without end. After it, pauseAll has nothing
        // to act on until playSound runs again.
        streamIds.clear();
    }
}
