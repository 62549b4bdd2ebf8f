package com.renvovex.sinologyhd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.renvovex.sinologyhd.datadao.ImportDBFile;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

/** The device's part that Robolectric leaves out: mounted external storage and playable media. */
public final class Host {
    public static void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ImportDBFile keeps the first test's storage folder; a device always has it.
        new File(ImportDBFile.DB_PATH).getParentFile().mkdirs();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
