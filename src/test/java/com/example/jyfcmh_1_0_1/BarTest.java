/*
 * Tests every section's bottom bar under Robolectric. walkBar builds a fresh screen for each item,
 * clicks that item's view, then reads which activity was started next and checks that the clicked
 * screen is finishing. Its varargs are pairs of view id and target class, so their count must be
 * even. The last test serves a newer version reply and checks that main2 still shows no dialog of
 * any kind while offering the same seven tabs as main.
 */
package com.example.jyfcmh_1_0_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 3 and 4: every section's bottom bar, and main2's tabs. */
@RunWith(RobolectricTestRunner.class)
public class BarTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    /** Each bar item (view id, then the screen it opens) starts its screen and finishes this one. */
    private static void walkBar(Class<? extends Activity> screen, Object... items) {
        // A fresh screen is needed for each pair because a click finishes the screen; three pairs
        // give i = 0, 2 and 4.
        for (int i = 0; i < items.length; i += 2) {
            Activity activity = TestHost.open(screen);
            activity.findViewById((Integer) items[i]).performClick();
            assertEquals(((Class<?>) items[i + 1]).getName(), TestHost.next(activity));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void tabbedScreensBars() {
        walkBar(main.class, R.id.keji, keji.class, R.id.zhuanmi, zhuanmi.class, R.id.geren, geren.class);
        walkBar(main2.class, R.id.keji, keji.class, R.id.zhuanmi, zhuanmi.class, R.id.geren, geren.class);
    }

    @Test
    public void webScreensBars() {
        walkBar(keji.class, R.id.meihua, main2.class, R.id.zhuanmi, zhuanmi.class, R.id.geren, geren.class);
        walkBar(zhuanmi.class, R.id.keji, keji.class, R.id.meihua, main2.class, R.id.geren, geren.class);
        walkBar(geren.class, R.id.keji, keji.class, R.id.meihua, main2.class, R.id.zhuanmi, zhuanmi.class);
        walkBar(fenxiang.class, R.id.keji, keji.class, R.id.meihua, main2.class, R.id.geren, geren.class);
    }

    @Test
    public void main2ShowsTabsWithoutDialogOrUpdateCheck() throws Exception {
        // A newer version is served on purpose: if main2 ran the update check, a dialog would
        // appear and assertNull would fail.
        TestHost.serve(MainTest.VERSION, 200, MainTest.NEWER);
        Activity activity = TestHost.open(main2.class);
        TestHost.finishBackground();
        assertNull(ShadowDialog.getLatestDialog());
        MainTest.assertTabs(activity);
    }
}
