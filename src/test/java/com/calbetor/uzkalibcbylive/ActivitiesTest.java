/*
 * Checks under Robolectric that two activities come up: testactivity shows a dialog titled
 * 百川测试Demo as soon as it is set up, and WXEntryActivity is exported in the manifest and can be
 * built.
 */
package com.calbetor.uzkalibcbylive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import uni.UNICE30229.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void testactivityShowsAuthDialog() {
        // setup runs create, start and resume, so a dialog shown during creation is already the
        // latest one when the next line reads it.
        Robolectric.buildActivity(testactivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("百川测试Demo", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void wxEntryActivityIsDeclaredAndStarts() throws Exception {
        // The package is the host app's id, not this module's package, and getActivityInfo throws
        // NameNotFoundException when the activity is not in the manifest.
        ComponentName name = new ComponentName("uni.UNICE30229", WXEntryActivity.class.getName());
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0).exported);
        // get returns the instance even if it finished itself in onCreate, so this only proves
        // that setup did not throw.
        assertNotNull(Robolectric.buildActivity(WXEntryActivity.class).setup().get());
    }
}
