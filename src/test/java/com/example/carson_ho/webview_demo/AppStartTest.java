/*
 * Checks the real launch path under Robolectric. The launcher activity is found by resolving a
 * MAIN/LAUNCHER intent against the manifest, then built and set up. The test then checks the
 * application class, the MainApplication.x5Load flag, the activity type and the latest dialog.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way Android does: the launcher activity is resolved from the manifest
 * through the package manager, so MainApplication is created and the consent dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheApplicationAndShowsTheConsentDialog() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so a launcher activity from another installed
        // package cannot be picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity, so
        // that case fails here rather than in buildActivity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so a dialog shown in any of
        // these is already up.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        // getLatestDialog returns null if no dialog was shown, and the println below would then
        // throw before any assertion.
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + type.getName()
                + ", dialog: " + consent.getClass().getName() + " showing " + consent.isShowing());
        assertTrue(app instanceof MainApplication);
        assertTrue(MainApplication.x5Load);
        assertEquals(splashActivity.class, activity.getClass());
        assertTrue(consent instanceof Yssm && consent.isShowing());
    }
}
