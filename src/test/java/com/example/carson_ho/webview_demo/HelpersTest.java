/*
 * Covers the helpers of the game screens and the gate. These are the isNetworkAvailable checks of
 * MainActivityWebkit and MainActivity, the tishi and tishi1 notice dialogs, and
 * SecondActivity.QuiteGame. The tests use GameScreenTest's network toggle and the exit trap from
 * AppTestSupport.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

/** The game screens' helpers: the network check, the two notices and quitting from the gate. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTestSupport {

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        MainActivityWebkit game = Robolectric.buildActivity(MainActivityWebkit.class).setup().get();
        // Both checks report true under the shadow's default connected network.
        assertTrue(MainActivityWebkit.isNetworkAvailable(game) && MainActivity.isNetworkAvailable(game));

        GameScreenTest.setNetwork(false);
        assertFalse(MainActivityWebkit.isNetworkAvailable(game) || MainActivity.isNetworkAvailable(game));
    }

    @Test
    public void tishiExitsAndTishi1OnlyClearsTheOnceFlag() {
        MainActivityWebkit game = Robolectric.buildActivity(MainActivityWebkit.class).setup().get();

        // Confirming tishi1 clears FangChenMiDialog.checkOnc, which resetStatics set to true, and
        // closes the dialog without finishing the activity.
        game.tishi1("notice");
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(1, TimeUnit.SECONDS);
        assertFalse(FangChenMiDialog.checkOnc);
        assertFalse(notice.isShowing());
        assertFalse(game.isFinishing());

        game.tishi("limit");
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming tishi exits with status 0.
        assertEquals(0, exitStatusOf(() -> limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
    }

    @Test
    public void quiteGameFinishesTheGateAndExits() {
        SecondActivity gate = Robolectric.buildActivity(SecondActivity.class).setup().get();

        // QuiteGame is static, yet it leaves the gate finishing, so it reaches the activity
        // through state kept outside any instance.
        assertEquals(0, exitStatusOf(SecondActivity::QuiteGame));
        assertTrue(gate.isFinishing());
    }
}
