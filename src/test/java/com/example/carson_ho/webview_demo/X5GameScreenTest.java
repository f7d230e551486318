/*
 * Checks that MainActivity loads the bundled index.html and that its JavaScript bridge answers
 * videoAD with SDK.AdSuccess() and GameStart with SDK.LoginFinish carrying the device's
 * ANDROID_ID.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The X5 game screen, whose WebView falls back to the system one here. */
@RunWith(RobolectricTestRunner.class)
public class X5GameScreenTest extends AppTestSupport {

    @Test
    public void loadsThePageAndItsBridgeRewardsAndLogsIn() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast succeeds only because the view is the system WebView, whose shadow records the
        // loaded URLs and evaluated scripts.
        ShadowWebView web = shadowOf((android.webkit.WebView) game.mWebview.getView());
        // ANDROID_ID must be set before GameStart runs, so that the login reply carries "x5id".
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "x5id");

        assertEquals("file:///android_asset/web/index.html", web.getLastLoadedUrl());
        GameScreenTest.call(web, "videoAD", 1);
        assertEquals("SDK.AdSuccess();", web.getLastEvaluatedJavascript());
        GameScreenTest.call(web, "GameStart");
        assertEquals("SDK.LoginFinish(\"x5id\");", web.getLastEvaluatedJavascript());
    }
}
