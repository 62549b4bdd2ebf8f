/*
 * Follows the poem list from its delayed first load to loading the remaining poems and opening the
 * last one.
 */
package com.renvovex.sinologyhd.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvovex.sinologyhd.Host;
import com.renvovex.sinologyhd.R;
import com.renvovex.sinologyhd.util.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetroListTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void listsPoemsLoadsTheRestAndOpensOne() {
        PetroList petroList = Robolectric.buildActivity(PetroList.class).setup().get();
        XListView list = (XListView) petroList.findViewById(R.id.petrolistgx);
        assertEquals(View.GONE, list.getVisibility());
        // The list stays hidden until the first batch arrives after a delay, and 600 ms of
        // main-looper time is enough for it.
        Host.idle(600);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, petroList.findViewById(R.id.petortimeload2).getVisibility());
        // one header row and one footer row around the poems
        assertEquals(48, list.getCount() - 2);
        // Position 1 is the first poem because the header row takes position 0.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("咏鹅", ((TextView) row.findViewById(R.id.petor_title)).getText().toString());
        assertEquals("骆宾王", ((TextView) row.findViewById(R.id.petor_author)).getText().toString());

        View footer = list.findViewById(R.id.xlistview_footer_text);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Tapping the footer loads the remaining 32 poems, and the footer then hides, showing that
        // load-more was turned off.
        footer.performClick();
        Host.idle(200);
        assertEquals(80, list.getCount() - 2);
        assertEquals(View.GONE, footer.getVisibility());

        // With the header at position 0, position 80 holds poem 80, and that number reaches
        // PetroInfo as pid 80.
        list.performItemClick(null, 80, 80);
        Intent open = shadowOf(petroList).getNextStartedActivity();
        assertEquals(PetroInfo.class.getName(), open.getComponent().getClassName());
        assertEquals(80, open.getIntExtra("pid", -1));
    }
}
