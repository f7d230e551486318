/*
 * Drives splashActivity through the consent dialog's confirm and refuse buttons. Consent is kept
 * as the yssm flag in the "person" preferences. Agreeing, or having consent stored already, ends
 * with FirstActivity started and the splash finishing, even with no network. Refusing exits with
 * status 0 and stores nothing.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.hfwl.klwj.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch screen: consent, then the splash ad, then the logo screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {

    private static boolean consentStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false);
    }

    @Test
    public void agreeingStoresConsentAndTheSplashAdLeadsToTheLogoScreen() throws Exception {
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();

        consent.findViewById(R.id.confirm).performClick();

        assertTrue(consentStored());
        assertFalse(consent.isShowing());
        // The start may come from a background thread, so assertStarts polls for it.
        assertStarts(FirstActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedConsentRequestsTheAdAtOnceAndNoAdStillLeadsOn() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("person", Context.MODE_PRIVATE).edit().putBoolean("yssm", true).commit();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a network the splash ad cannot load, so this checks that the screen still moves
        // on.
        shadowOf(cm).setActiveNetworkInfo(null);

        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();

        // With consent stored, no consent dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertStarts(FirstActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingExitsWithoutConsent() {
        Robolectric.buildActivity(splashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();

        // The flag stays false because refusing exits before anything is written.
        assertEquals(0, exitStatusOf(() -> consent.findViewById(R.id.refuse).performClick()));
        assertFalse(consentStored());
    }
}
