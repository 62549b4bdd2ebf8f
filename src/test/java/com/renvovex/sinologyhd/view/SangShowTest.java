/*
 * Exercises the text page screen. It takes a "pid" chapter, 0 for the whole text, and an "areaID"
 * book, and shows one page at a time as HTML. It covers paging limits for the whole text and for a
 * chapter, the other books' markup, audio that turns the page when a clip ends, and stopping
 * playback on return or back. Host fixes every clip at 1000 ms.
 */
package com.renvovex.sinologyhd.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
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
public class SangShowTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    private static SangShow open(int pid, int areaID) {
        Intent intent = new Intent().putExtra("pid", pid).putExtra("areaID", areaID);
        return Robolectric.buildActivity(SangShow.class, intent).setup().get();
    }

    private static String page(SangShow show) {
        return shadowOf((WebView) show.findViewById(R.id.webinfo)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void wholeTextPagesThroughFromOneTo57() {
        SangShow show = open(0, 0);
        String first = page(show);
        // page 1 holds two rows of twelve characters, each under its own syllable
        assertTrue(first.contains("<span>rén<b>人</b></span><span>zhī<b>之</b></span>"));
        // The pattern counts only spans with a syllable before <b>, so 2 rows × 12 = 24.
        assertEquals(24, first.split("<span>[^<]+<b>", -1).length - 1);
        assertTrue(first.contains("<dt>解释</dt><dd>人刚出生时"));
        show.showPre(null);
        assertEquals("已经是第一条了！", ShadowToast.getTextOfLatestToast());
        // Stepping back from page 1 shows a toast and leaves the page exactly as it was.
        assertEquals(first, page(show));
        show.showNext(null);
        assertTrue(page(show).contains("<b>孟</b>"));
        // One step above plus 55 in this loop makes 56 steps, which takes page 1 to page 57, the
        // last.
        for (int i = 2; i < 57; i++) {
            show.showNext(null);
        }
        assertTrue(page(show).contains("<b>戒</b>"));
        show.showNext(null);
        assertEquals("已经是最后一条了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chapterStaysWithinItsPages() {
        // Chapter 2 covers two pages, so the second showNext reaches its end even though the book
        // goes on.
        SangShow show = open(2, 0);
        assertTrue(page(show).contains("<b>香</b>"));
        show.showNext(null);
        assertTrue(page(show).contains("<b>首</b>"));
        show.showNext(null);
        assertEquals("已经是最后一条了！", ShadowToast.getTextOfLatestToast());
        assertTrue(page(show).contains("<b>首</b>"));
    }

    @Test
    public void otherBooksShowTheirText() {
        assertTrue(page(open(0, 2)).contains("<span>tiān<b>天</b></span>"));
        // 增广贤文 shows a whole line in bold rather than one span per character.
        assertTrue(page(open(0, 3)).contains("<b>昔时贤文 诲汝谆谆</b>"));
    }

    @Test
    public void pageAudioPlaysPausesAndTurnsThePage() {
        SangShow show = open(0, 1);
        Button play = (Button) show.findViewById(R.id.q_phone_play);
        show.stopMp3(play);
        assertEquals(R.drawable.play, shadowOf(play.getBackground()).getCreatedFromResId());
        // While paused, two seconds, twice the clip length, pass without the page turning.
        Host.idle(2000);
        assertTrue(page(show).contains("<b>弟</b>"));
        show.stopMp3(play);
        assertEquals(R.drawable.stop, shadowOf(play.getBackground()).getCreatedFromResId());
        Host.idle(1100);
        // the clip ended, so the next page opened and played its own clip
        assertTrue(page(show).contains("<b>呼</b>"));
        // The next clip is also 1000 ms, so one more second turns one more page.
        Host.idle(1000);
        assertTrue(page(show).contains("<b>冬</b>"));
    }

    @Test
    public void returnAndBackStopPlayback() {
        ActivityController<SangShow> controller = Robolectric.buildActivity(SangShow.class,
                new Intent().putExtra("pid", 0).putExtra("areaID", 0)).setup();
        SangShow show = controller.get();
        // a paused page's player is freed when the page changes, the last one when the screen closes
        show.stopMp3(show.findViewById(R.id.q_phone_play));
        show.showNext(null);
        assertEquals(1, Host.unreleased());
        show.showPre(null);
        show.findViewById(R.id.btnreturn).performClick();
        assertTrue(show.isFinishing());
        // Two clip lengths pass after return and the page is still on 人, so playback stopped
        // rather than turning pages.
        Host.idle(2000);
        assertTrue(page(show).contains("<b>人</b>"));
        controller.pause().stop().destroy();
        assertEquals(0, Host.unreleased());

        show = open(0, 0);
        // The back key is consumed and closes the screen, and playback stops in the same way.
        assertTrue(show.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(show.isFinishing());
        Host.idle(2000);
        assertTrue(page(show).contains("<b>人</b>"));
    }
}
