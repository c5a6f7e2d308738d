/*
 * Tests the launcher start under Robolectric: the launched activity must be main, showing a notice
 * dialog whose WebView has JavaScript on, and closing it with the positive button leaves seven
 * tabs that each load their own page when selected. The update tests serve the version reply
 * through TestHost, launch again, let the background work finish and then count only a
 * gengxin_tanchuang as an update dialog. TITLES, PAGES and WEBVIEWS are indexed by tab position
 * and are shared with BarTest through assertTabs.
 */
package com.example.jyfcmh_1_0_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1 and 2: the start with its notice dialog and tabs, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Index i of TITLES, PAGES and WEBVIEWS describes tab i, so a new tab means extending all
     * three and the 7 in assertTabs.
     */
    static final String[] TITLES = {"免费赛车", "免费宠物", "免费摩托", "免费滑板", "免费悬浮车", "免费胎印", "免费DIY"};
    static final String[] PAGES = {"saiche", "chongwu", "motuo", "huaban", "xuanfuche", "qita", "diy"};
    static final int[] WEBVIEWS = {R.id.webview_saiche, R.id.webview_chongwu, R.id.webview_motuo,
            R.id.webview_huaban, R.id.webview_xuanfuche, R.id.webview_qita, R.id.webview_diy};
    /**
     * Only the path is kept; TestHost maps the app's https request for this path onto its local
     * server.
     */
    static final String VERSION = "/gengxin/fc_jiyuan/version.json";
    /**
     * 1.3 is above the 1.2 that sameVersionOrBadReplyShowsNoUpdateDialog treats as the current
     * version, and every field the app reads is present.
     */
    static final String NEWER = "{\"versionName\":\"1.3\",\"releaseNotes\":\"n\",\"forceUpdate\":false}";

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @Test
    public void startShowsNoticeAndSevenTabs() throws Exception {
        Activity activity = TestHost.launch();
        // No reply is served in this test, so the update request gets a 404; waiting for it first
        // makes sure the notice is still the latest dialog.
        TestHost.finishBackground();
        assertTrue(activity instanceof main);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        WebView web = notice.findViewById(R.id.tishi_tanchuang);
        assertEquals("https://assets.example/app_web/keji_tool/tanchuang/fc_jiyuan/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dismissal posted by the click before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertTabs(activity);
    }

    /** Each tab carries its title, and choosing it shows its own page with JavaScript on. */
    static void assertTabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.home_tab);
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(TITLES[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // Selecting a tab switches the pager; idling lets the fragment be created so its
            // WebView can be found below.
            shadowOf(Looper.getMainLooper()).idle();
            WebView web = activity.findViewById(WEBVIEWS[i]);
            assertEquals("https://assets.example/app_web/fc_jiyuan/" + PAGES[i] + ".html", shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
        }
    }

    private static Dialog updateDialogFor(int status, String body) throws Exception {
        TestHost.serve(VERSION, status, body);
        TestHost.launch();
        TestHost.finishBackground();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Any other latest dialog, such as the notice, is reported as null, so callers only have
        // to test for the update dialog.
        return latest instanceof gengxin_tanchuang ? latest : null;
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        Dialog dialog = updateDialogFor(200, NEWER);
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The update dialog cannot be cancelled with Back or a touch outside it.
        assertFalse(shadowOf(dialog).isCancelable());
        WebView web = dialog.findViewById(R.id.gengxin_tanchuang);
        assertEquals("https://assets.example/gengxin/fc_jiyuan/tanchuang.html", shadowOf(web).getLastLoadedUrl());
        // Each part is a number, so 1.10 is newer than 1.2.
        assertNotNull(updateDialogFor(200, NEWER.replace("1.3", "1.10")));
    }

    /** A reply that arrives after a bottom link has finished the screen shows no dialog. */
    @Test
    public void newerVersionAfterLeavingShowsNoUpdateDialog() throws Exception {
        TestHost.serve(VERSION, 200, NEWER);
        List<Runnable> held = new ArrayList<>();
        // Background tasks are collected instead of run, so the version reply can only be handled
        // after the screen has finished.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Activity activity = TestHost.launch();
        activity.findViewById(R.id.keji).performClick();
        assertTrue(activity.isFinishing());
        // Running the held tasks and then idling delivers the reply to an activity that is already
        // finishing.
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        // The notice may still be the latest dialog, so only its type is checked rather than
        // asserting null.
        assertFalse(ShadowDialog.getLatestDialog() instanceof gengxin_tanchuang);
    }

    @Test
    public void sameVersionOrBadReplyShowsNoUpdateDialog() throws Exception {
        // Four cases that must show nothing: an equal version, a reply without releaseNotes,
        // cut-off JSON, and status 500 even with a newer body.
        assertNull(updateDialogFor(200, "{\"versionName\":\"1.2\",\"releaseNotes\":\"n\",\"forceUpdate\":false}"));
        assertNull(updateDialogFor(200, "{\"versionName\":\"1.3\",\"forceUpdate\":false}"));
        assertNull(updateDialogFor(200, "{\"versionName\":"));
        assertNull(updateDialogFor(500, NEWER));
    }
}
