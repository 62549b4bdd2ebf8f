/*
 * For each of the three books that have chapters, opens the chapter list with that book as "pid".
 * It checks the heading, the row count and the last row, and that a row click opens SangShow.
 */
package com.renvovex.sinologyhd.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovex.sinologyhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SanzijingIndexTest {
    @Test
    public void eachBookListsItsChaptersAndOpensThem() {
        String[] heads = {"三字经", "弟子规", "千字文"};
        String[] lastRows = {"第六章        古圣先贤", "第七章        余力学文", "第四章        质朴生活"};
        // Each book has one more row than its last chapter number; for example, 7 rows end at
        // chapter six.
        int[] counts = {7, 8, 5};
        for (int book = 0; book < 3; book++) {
            Intent start = new Intent().putExtra("pid", book);
            SanzijingIndex index = Robolectric.buildActivity(SanzijingIndex.class, start).setup().get();
            assertEquals(heads[book], ((TextView) index.findViewById(R.id.poetry_head)).getText().toString());
            ListView list = (ListView) index.findViewById(R.id.petortimeListView);
            assertEquals(counts[book], list.getCount());
            assertEquals(lastRows[book], list.getItemAtPosition(counts[book] - 1));
            // The clicked position goes on as pid and the book goes on as areaID, so no header row
            // shifts the positions in this list.
            list.performItemClick(null, 2, 2);
            Intent open = shadowOf(index).getNextStartedActivity();
            assertEquals(SangShow.class.getName(), open.getComponent().getClassName());
            assertEquals(2, open.getIntExtra("pid", -1));
            assertEquals(book, open.getIntExtra("areaID", -1));
        }
    }
}
