/*
 * Drives the start-up screen with the database file removed. It must copy the database in the
 * background, open the main menu and finish, and it must refuse the back key while loading.
 */
package com.renvovex.sinologyhd.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;

import com.renvovex.sinologyhd.Host;
import com.renvovex.sinologyhd.R;
import com.renvovex.sinologyhd.datadao.ImportDBFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LoadingAcitivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void copiesTheDatabaseThenOpensTheMainMenu() throws Exception {
        File db = new File(ImportDBFile.DB_PATH, ImportDBFile.DB_NAME);
        db.delete();
        LoadingAcitivity loading = Robolectric.buildActivity(LoadingAcitivity.class).setup().get();
        Intent next = null;
        // Up to 60 rounds, each giving background work 50 ms of real time and then idling the main
        // looper one second to deliver results, so the wait is at most about three seconds of wall
        // time.
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(50);
            Host.idle(1000);
            next = shadowOf(loading).getNextStartedActivity();
        }
        // A copied database must be larger than the 678128-byte file that DaoRulesTest shows both
        // checks reject.
        assertTrue(db.length() > 678128);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(5, ((GridView) menu.findViewById(R.id.gridmenu)).getCount());
    }

    @Test
    public void backWhileLoadingWarnsAndStays() {
        LoadingAcitivity loading = Robolectric.buildActivity(LoadingAcitivity.class).setup().get();
        // A true result means the key was consumed, so the screen stays open.
        assertTrue(loading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("警告:安装数据时不能退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(loading.isFinishing());
    }
}
