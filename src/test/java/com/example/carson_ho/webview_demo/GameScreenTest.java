/*
 * Drives MainActivityWebkit under Robolectric, set up fresh for each test. Through the shadow of
 * its WebView, the test calls methods of the JavaScript interface registered as "android" by
 * reflection. It then reads the last JavaScript the activity evaluated, or counts the ad views in
 * its window. Keys go straight to onKeyDown, lifecycle steps go through the ActivityController,
 * and exits go through exitStatusOf. HelpersTest and the other tests also use the static helpers
 * call, setNetwork and adViews.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The system WebView game screen: the page, its bridge "android", the keys and the system bars. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends AppTestSupport {
    /**
     * The same three flags that SDKDemoUtils.hideBottomUIMenu sets. Tests mask the decor view's
     * visibility with this value so that other flags do not matter.
     */
    static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    private ActivityController<MainActivityWebkit> controller;
    private MainActivityWebkit game;
    private ShadowWebView web;

    @Before
    public void openGameScreen() {
        controller = Robolectric.buildActivity(MainActivityWebkit.class).setup();
        game = controller.get();
        // The shadow records the last loaded URL and the last evaluated script, which the
        // assertions read.
        web = shadowOf(game.mWebview);
    }

    /** Calls a bridge method as the page does, then lets the main thread run what it posted. */
    static void call(ShadowWebView web, String method, Object... args) {
        Object bridge = web.getJavascriptInterface("android");
        // Every public method with the given name is invoked with the same arguments. If no method
        // has the name, nothing is invoked and only the idle below runs.
        for (Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(method)) continue;
            try {
                // Prevents IllegalAccessException when the bridge object's class is not public.
                m.setAccessible(true);
                m.invoke(bridge, args);
            } catch (InvocationTargetException e) {
                // Rethrows the bridge's own exception unwrapped, so an ExitCalled from System.exit
                // reaches exitStatusOf as itself.
                throw (RuntimeException) e.getCause();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // One second of main-looper time runs what the bridge posted, including short delays,
        // before the caller checks the result.
        idleFor(1, TimeUnit.SECONDS);
    }

    static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection. The connected
        // case installs a Wi-Fi NetworkInfo in the CONNECTED state.
        if (!connected) shadowOf(cm).setActiveNetworkInfo(null);
        else shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    /** The stand-in ad views that the activity shows. */
    static List<View> adViews(View view) {
        List<View> ads = new ArrayList<>();
        // An ad view is recognised only as a TextView whose text is exactly "AD ×". The walk is
        // depth-first over the whole tree, so the list follows layout order.
        if (view instanceof TextView && "AD \u00d7".contentEquals(((TextView) view).getText())) ads.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) ads.addAll(adViews(((ViewGroup) view).getChildAt(i)));
        }
        return ads;
    }

    static List<View> adViews(Activity activity) {
        // Starts at the decor view, so views added to the window outside the content area are
        // found as well.
        return adViews(activity.getWindow().getDecorView());
    }

    @Test
    public void videoAdEndsInAdSuccessWithANetworkAndAdFailWithout() throws Exception {
        assertEquals("file:///android_asset/web/index.html", web.getLastLoadedUrl());
        // Confirms that the page shipped in assets calls the GameStart bridge method that the
        // login test calls by hand.
        assertTrue(new String(game.getAssets().open("web/index.html").readAllBytes(), "UTF-8").contains("android.GameStart()"));

        // The shadow's default network is connected, as HelpersTest also shows, so this first
        // video ad succeeds.
        call(web, "videoAD", 1);
        assertEquals("SDK.AdSuccess();", web.getLastEvaluatedJavascript());

        setNetwork(false);
        call(web, "videoAD", 1);
        assertEquals("SDK.AdFail();", web.getLastEvaluatedJavascript());
    }

    @Test
    public void showVideoRewardsAndPayConfirmsWithTheBarsHidden() {
        call(web, "showVideo", 1);
        assertEquals("SDK.AdSuccess();", web.getLastEvaluatedJavascript());

        call(web, "pay", 3);
        assertEquals("SDK.PaySuccess(3);", web.getLastEvaluatedJavascript());
        // The bars are expected hidden after the pay call, checked only on the three immersive
        // flags.
        assertEquals(IMMERSIVE, game.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);
    }

    @Test
    public void loginCarriesTheAndroidIdOnce() {
        // A known ANDROID_ID is set before GameStart so the login script can be compared exactly.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        call(web, "GameStart");
        assertEquals("SDK.LoginFinish(\"a1b2c3\");", web.getLastEvaluatedJavascript());

        call(web, "pay", 1);
        // A second GameStart must not log in again: the last script is still the pay result.
        call(web, "GameStart");
        assertEquals("SDK.PaySuccess(1);", web.getLastEvaluatedJavascript());
    }

    @Test
    public void bannerShowsOnlyWhileWantedAndATapOrClosebannerClearsIt() {
        call(web, "showBanner", 1);
        // A tap on the first banner removes it within the following second.
        adViews(game).get(0).performClick();
        idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, adViews(game).size());

        call(web, "showBanner", 1);
        assertEquals(1, adViews(game).size());
        assertTrue(game.bannerAd.isBanner);

        call(web, "closebanner");
        assertEquals(0, adViews(game).size());
        assertFalse(game.bannerAd.isBanner);

        // Loading directly while isBanner is false must not bring the banner back.
        game.bannerAd.loadAd();
        idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, adViews(game).size());
    }

    @Test
    public void nativeAdShowsATapClosesItAndAFailedOneLoadsTheInterstitial() {
        call(web, "showAD", 1);
        assertEquals(1, adViews(game).size());
        adViews(game).get(0).performClick();
        idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, adViews(game).size());

        setNetwork(false);
        // The native ad loads while offline so that it fails. The network returns before the
        // looper runs the follow-up. Clearing the log here means that only the interstitial's
        // onAdShow, logged under the tag adsdk-open-, within that second can pass.
        game.nativeExpressActivity.loadAD();
        setNetwork(true);
        ShadowLog.clear();
        idleFor(1, TimeUnit.SECONDS);
        assertTrue(ShadowLog.getLogsForTag("adsdk-open-").stream().anyMatch(log -> log.msg.equals("onAdShow")));
    }

    @Test
    public void floatIconShowsOnceWhileIconFlagIsSet() {
        call(web, "showIcon", 1);
        assertEquals(1, adViews(game).size());
        // The first show clears the static iconFlag, and the second call adds no second icon.
        assertFalse(MainActivityWebkit.iconFlag);

        call(web, "showIcon", 1);
        assertEquals(1, adViews(game).size());
    }

    @Test
    public void aTappedAwayFloatIconComesBackOnlyAfterTwoMinutes() {
        call(web, "showIcon", 1);
        adViews(game).get(0).performClick();
        idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, adViews(game).size());

        // This call runs about 101 s after the tap (1 s idle plus 100 s), so the icon stays away.
        idleFor(100, TimeUnit.SECONDS);
        call(web, "showIcon", 1);
        assertEquals(0, adViews(game).size());

        // The next call runs about 122 s after the tap, adding the 1 s idle inside call and these
        // 20 s. That is past two minutes, so the icon returns.
        idleFor(20, TimeUnit.SECONDS);
        call(web, "showIcon", 1);
        assertEquals(1, adViews(game).size());
    }

    @Test
    public void backAsksToExitCancelStaysConfirmExits() {
        // onKeyDown is called directly, so the activity's own key handling runs without going
        // through view dispatch.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(1, TimeUnit.SECONDS);
        assertFalse(game.isFinishing());

        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button both exits with status 0 and leaves the activity finishing.
        assertEquals(0, exitStatusOf(() -> exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
        assertTrue(game.isFinishing());
    }

    @Test
    public void volumeKeysStepTheMusicVolume() {
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        // Each key press moves the music stream by one index: 5 down to 4, then up twice to 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pauseAndResumeHideTheSystemBars() {
        // Visibility is cleared first so that the check proves pause itself hides the bars again;
        // resume is checked the same way.
        game.getWindow().getDecorView().setSystemUiVisibility(0);
        controller.pause();
        assertEquals(IMMERSIVE, game.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);

        game.getWindow().getDecorView().setSystemUiVisibility(0);
        controller.resume();
        assertEquals(IMMERSIVE, game.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);
    }

    @Test
    public void quitgameExits() {
        // quitgame's System.exit comes out of call unwrapped as ExitCalled and yields status 0.
        assertEquals(0, exitStatusOf(() -> call(web, "quitgame")));
    }
}
