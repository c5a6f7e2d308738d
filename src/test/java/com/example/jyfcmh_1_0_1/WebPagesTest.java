/*
 * Tests the four web screens keji, zhuanmi, geren and fenxiang under Robolectric. Since its
 * WebView runs no page, the tests call the WebView's clients and the activities' own methods
 * directly. They check the loaded address and JavaScript flag, the screen each toActivity name
 * opens, and that download links go out as ACTION_VIEW while other links stay in the view. They
 * also check that Back steps through page history and that a page alert shows a dialog and then a
 * toast. The last two tests cover the share button, which downloads text through TestHost and
 * offers it in a chooser, or shows a toast when the download fails.
 */
package com.example.jyfcmh_1_0_1;

import static com.example.jyfcmh_1_0_1.TestHost.next;
import static com.example.jyfcmh_1_0_1.TestHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 5 to 8: the web-page sections keji, zhuanmi, geren and fenxiang. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Shared prefix of the zhuanmi and fenxiang pages and of the link that must stay inside the
     * WebView.
     */
    private static final String TASK = "https://assets.example/app_web/keji_tool/task/";

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    /** A download link goes out as ACTION_VIEW and is taken; another link stays in the WebView. */
    private static void assertLinks(Activity activity, int webViewId, String download) {
        WebView web = activity.findViewById(webViewId);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // True means the client took the link itself; the query is added to check that it survives
        // into the intent's data.
        assertTrue(client.shouldOverrideUrlLoading(web, download + "?id=1"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(download + "?id=1", intent.getDataString());
        // False lets the WebView load the link itself, and no intent may be started for it;
        // because each read takes one intent off the queue, assertNull also proves the download
        // started only one.
        assertFalse(client.shouldOverrideUrlLoading(web, TASK + "task2.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void kejiPageBridgeAndLinks() {
        keji activity = open(keji.class);
        WebView web = activity.findViewById(R.id.webview_keji);
        assertEquals("https://assets.example/app_web/keji_tool/fc/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // keji maps bridge names to screens: jiaocheng opens zhuanmi and fenxiang opens fenxiang,
        // while geren starts nothing at all.
        activity.toActivity("jiaocheng");
        assertEquals(zhuanmi.class.getName(), next(activity));
        activity.toActivity("fenxiang");
        assertEquals(fenxiang.class.getName(), next(activity));
        activity.toActivity("geren");
        assertNull(next(activity));
        assertLinks(activity, R.id.webview_keji, "https://assets.example/wz.html");
    }

    @Test
    public void zhuanmiPageBridgeAndLinks() {
        zhuanmi activity = open(zhuanmi.class);
        WebView web = activity.findViewById(R.id.webview_jiaocheng);
        assertEquals(TASK + "task.html", shadowOf(web).getLastLoadedUrl());
        // In zhuanmi the name keji opens fenxiang, not keji.
        activity.toActivity("keji");
        assertEquals(fenxiang.class.getName(), next(activity));
        assertLinks(activity, R.id.webview_jiaocheng, TASK + "xiazai_duoge10.html");
    }

    /** Robolectric's WebView has no engine to hand keys on, so Back goes to its OnKeyListener as View does. */
    private static boolean pressBack(WebView web) {
        // View keeps its key listener in a private holder, so both fields are read by reflection;
        // without a listener set, onKey would throw NullPointerException.
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        return listener.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backStepsBackInPageHistory() {
        Object[][] screens = {{keji.class, R.id.webview_keji}, {zhuanmi.class, R.id.webview_jiaocheng}};
        for (Object[] screen : screens) {
            WebView web = open((Class<? extends Activity>) screen[0]).findViewById((Integer) screen[1]);
            // With no history to go back to, the listener returns false and leaves the key
            // unhandled.
            assertFalse(pressBack(web));
            // Two entries, the loaded page and a second one, make going back possible.
            shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
            shadowOf(web).pushEntryToHistory(TASK + "task2.html");
            assertTrue(pressBack(web));
            // Exactly one goBack call per press is expected.
            assertEquals(1, shadowOf(web).getGoBackInvocations());
        }
    }

    /** A page alert shows a dialog; its 好的 shows the toast and lets the page go on. */
    @Test
    public void pageAlertShowsDialogAndToast() {
        Object[][] screens = {{keji.class, R.id.webview_keji}, {zhuanmi.class, R.id.webview_jiaocheng},
                {geren.class, R.id.webview_geren}, {fenxiang.class, R.id.fenxiang}};
        for (Object[] screen : screens) {
            // The toast record is cleared each round, so the check sees this screen's toast and
            // not the previous one.
            ShadowToast.reset();
            WebView web = open((Class<? extends Activity>) screen[0]).findViewById((Integer) screen[1]);
            // A one-element array lets the lambda record the outcome.
            final boolean[] confirmed = {false};
            // The receiver runs once the result is confirmed or cancelled, and getResult is true
            // only after confirm.
            JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
            // Returning true says the client shows its own dialog instead of the default one.
            assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "密码错误", result));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The alert dialog cannot be cancelled, so the page waits until 好的 is pressed.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(confirmed[0]);
            // Only the start of the toast text is fixed by this test.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选一个任务认真完成并输入密码"));
        }
    }

    @Test
    public void shareButtonSharesDownloadedText() throws Exception {
        fenxiang activity = open(fenxiang.class);
        assertEquals(TASK + "fenxiang.html", shadowOf((WebView) activity.findViewById(R.id.fenxiang)).getLastLoadedUrl());
        // The text is served after the screen opens, since it is fetched only when the button is
        // clicked.
        TestHost.serve("/fenxiang/fenxiang.txt", 200, "来玩吧");
        activity.findViewById(R.id.btn_share).performClick();
        // Waits for the download on the background thread and then runs the posted result that
        // starts the chooser.
        TestHost.finishBackground();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("来玩吧", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void failedShareDownloadShowsToast() throws Exception {
        fenxiang activity = open(fenxiang.class);
        // A 404 with an empty body makes the download fail.
        TestHost.serve("/fenxiang/fenxiang.txt", 404, "");
        activity.findViewById(R.id.btn_share).performClick();
        TestHost.finishBackground();
        // A failed download must start no chooser at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("分享失败请重试", ShadowToast.getTextOfLatestToast());
    }
}
