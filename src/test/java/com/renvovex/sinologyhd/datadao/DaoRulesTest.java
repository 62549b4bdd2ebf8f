/*
 * Checks data rules against the bundled database: page counts and first pages per chapter, class 0
 * meaning no chapter filter, the end of the poem table, and how the two file checks treat a short
 * database file. setUp resets Host and constructs SQLHelper, which puts the database file in place
 * before each test.
 */
package com.renvovex.sinologyhd.datadao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvovex.sinologyhd.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    @Before
    public void setUp() {
        Host.setUp();
        new SQLHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void chapterBoundsCountPagesAndStartAtTheFirstPage() {
        // 三字经's first chapter has eight rows on five pages
        assertEquals(5, SangDAO.getTotalByClassID(1));
        // A chapter that does not exist counts zero pages, while QianDAO gives 1 as its first
        // page.
        assertEquals(0, SangDAO.getTotalByClassID(9));
        assertEquals(2, DizDAO.getFirstByClassID(1));
        assertEquals(24, QianDAO.getFirstByClassID(3));
        assertEquals(1, QianDAO.getFirstByClassID(9));
    }

    @Test
    public void classZeroDropsTheChapterFilter() {
        DizDAO.getSangList(0, 2);
        assertEquals(2, DizDAO.currentItems.size());
        assertTrue(DizDAO.currentItems.get(0).title.startsWith("父母呼"));
        DizDAO.getSangList(2, 2);
        // Each call replaces currentItems rather than adding to it, so the second query leaves it
        // empty.
        assertTrue(DizDAO.currentItems.isEmpty());
    }

    @Test
    public void findSongIsNullPastTheLastPoem() {
        assertEquals("峨眉山月歌", PetroDAO.findSong(80).title);
        assertNull(PetroDAO.findSong(81));
    }

    @Test
    public void onlyTheSecondCheckDeletesAShortFile() throws Exception {
        File db = new File(ImportDBFile.DB_PATH, ImportDBFile.DB_NAME);
        assertTrue(SQLHelper.checkDBIsExit(RuntimeEnvironment.getApplication()));
        db.delete();
        try (FileOutputStream out = new FileOutputStream(db)) {
            out.write(new byte[678128]);
        }
        // A file of 678128 zero bytes fails the first check, which leaves it in place; the second
        // check fails and removes it.
        assertFalse(SQLHelper.checkDBIsExit(RuntimeEnvironment.getApplication()));
        assertTrue(db.exists());
        assertFalse(SQLHelper.checkDBIsExit2(RuntimeEnvironment.getApplication()));
        assertFalse(db.exists());
        new SQLHelper(RuntimeEnvironment.getApplication());
        assertTrue(SQLHelper.checkDBIsExit2(RuntimeEnvironment.getApplication()));
    }
}
