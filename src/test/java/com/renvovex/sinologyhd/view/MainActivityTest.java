/*
 * Walks every cell of the main menu grid, checking its label and the screen and extras its click
 * starts.
 */
package com.renvovex.sinologyhd.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renvovex.sinologyhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachCellOpensItsScreenWithItsExtras() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) menu.findViewById(R.id.gridmenu);
        String[] titles = {"三字经", "弟子规", "千字文", "增广贤文", "儿童必背诗词80首"};
        Class<?>[] screens = {SanzijingIndex.class, SanzijingIndex.class, SanzijingIndex.class, SangShow.class, PetroList.class};
        // -1 is the getIntExtra default here, so it marks an extra the intent does not carry: the
        // poem list gets no pid, and only 增广贤文 gets an areaID.
        int[] pids = {0, 1, 2, 0, -1};
        int[] areas = {-1, -1, -1, 3, -1};
        assertEquals(5, grid.getCount());
        for (int i = 0; i < 5; i++) {
            // Each cell is built straight from the adapter, so its label can be read without a
            // laid-out grid.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(titles[i], ((TextView) cell.findViewById(R.id.text_gridmenu)).getText().toString());
            grid.performItemClick(cell, i, i);
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // intent from its own click.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(pids[i], intent.getIntExtra("pid", -1));
            assertEquals(areas[i], intent.getIntExtra("areaID", -1));
        }
    }
}
