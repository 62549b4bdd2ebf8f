/*
 * Exercises the poem detail screen opened with a "pid" extra. It covers the HTML loaded into its
 * WebView, stepping between poems 1 and 80 with toasts at both ends, the play button, and the
 * release of media players. Host makes every clip 1000 ms long and records each player created.
 */
package com.renvovex.sinologyhd.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.renvovex.sinologyhd.Host;
import com.renvovex.sinologyhd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetroInfoTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    private static PetroInfo open(int pid) {
        return Robolectric.buildActivity(PetroInfo.class, new Intent().putExtra("pid", pid)).setup().get();
    }

    private static String poem(PetroInfo info) {
        // Reads the HTML most recently passed to loadDataWithBaseURL, which is the page now shown.
        return shadowOf((WebView) info.findViewById(R.id.webinfo)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsAPoemWithPinyinAndNotes() {
        PetroInfo info = open(1);
        String html = poem(info);
        assertTrue(html.contains("<b>咏鹅</b>"));
        assertTrue(html.contains("骆宾王"));
        // each line's closing mark stands without a syllable
        assertTrue(html.contains("<span>é<b>鹅</b></span><span><b>，</b></span>"));
        assertTrue(html.contains("<span>bō<b>波</b></span><span><b>。</b></span></div>"));
        // Counts syllable spans only, because the pattern needs text before <b> and punctuation
        // spans have none; 咏鹅 has 3+5+5+5 = 18 characters.
        assertEquals(18, html.split("<span>[^<]+<b>", -1).length - 1);
        assertTrue(html.contains("<dt>今译</dt><dd>鹅呀鹅"));
        assertTrue(html.contains("<dt>注解</dt><dd>曲项：弯着脖子。<br/>拨：划动。"));
        assertTrue(html.contains("<dt>赏析</dt><dd>相传"));
    }

    @Test
    public void stepsBetweenPoemsWithinOneTo80() {
        PetroInfo info = open(1);
        info.showPre(null);
        assertEquals("已经是第一条了！", ShadowToast.getTextOfLatestToast());
        // At poem 1, stepping back only shows a toast; stepping forward from 1 shows poem 2, 静夜思.
        info.showNext(null);
        assertTrue(poem(info).contains("<b>静夜思</b>"));
        info.showPre(null);
        assertTrue(poem(info).contains("<b>咏鹅</b>"));

        info = open(80);
        assertTrue(poem(info).contains("<b>峨眉山月歌</b>"));
        info.showNext(null);
        assertEquals("已经是最后一条了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playButtonPausesAndResumes() {
        PetroInfo info = open(2);
        Button play = (Button) info.findViewById(R.id.q_phone_play);
        // The first press pauses playback and switches the button to the play image; the second
        // press resumes it.
        info.stopMp3(play);
        assertEquals(R.drawable.play, shadowOf(play.getBackground()).getCreatedFromResId());
        info.stopMp3(play);
        assertEquals(R.drawable.stop, shadowOf(play.getBackground()).getCreatedFromResId());
        // once the track has ended, play starts it again
        Host.idle(1100);
        // 1100 ms runs past the end of the 1000 ms clip, so this press must start playback again,
        // checked on the newest player Host recorded.
        info.stopMp3(play);
        assertTrue(Host.players.get(Host.players.size() - 1).isPlaying());
    }

    @Test
    public void aPlayerIsFreedWhenThePoemChangesOrTheScreenCloses() {
        ActivityController<PetroInfo> controller =
                Robolectric.buildActivity(PetroInfo.class, new Intent().putExtra("pid", 2)).setup();
        PetroInfo info = controller.get();
        // Pausing keeps a live player; after moving on to the next poem, exactly one player, the
        // new poem's, is still unreleased.
        info.stopMp3(info.findViewById(R.id.q_phone_play));
        info.showNext(null);
        assertEquals(1, Host.unreleased());
        info.findViewById(R.id.btnreturn).performClick();
        // Destroying the screen must release the last player as well.
        controller.pause().stop().destroy();
        assertEquals(0, Host.unreleased());
    }
}
