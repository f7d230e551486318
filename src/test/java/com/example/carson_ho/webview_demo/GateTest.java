/*
 * Exercises SecondActivity's anti-addiction gate, with the real-name state kept in the "person"
 * preferences. Each test starts with banben stored, opens the gate by setting up SecondActivity,
 * and fills the dialog's name and ID fields before pressing confirm. Results are read from toasts,
 * the keys shiMing, growUp and date, the type of dialog shown, and the next started activity.
 * Local time is moved with setLocalTime where day or night matters.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.hfwl.klwj.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The anti-addiction gate, its real-name dialogs and the trial, as the logo screen leaves them. */
@RunWith(RobolectricTestRunner.class)
public class GateTest extends AppTestSupport {
    /**
     * Digits 7 to 14 hold the birth date, as IdCardRulesTest builds its IDs. The minor tests hold
     * only while MINOR_ID's birth date is under 18 years before the run.
     */
    static final String ADULT_ID = "110105199001011234";
    static final String MINOR_ID = "110105201501011234";
    private SharedPreferences person;

    @Before
    public void afterTheLogoScreen() {
        person = RuntimeEnvironment.getApplication().getSharedPreferences("person", Context.MODE_PRIVATE);
        // commit writes synchronously, so the gate built right after sees banben set.
        person.edit().putBoolean("banben", true).commit();
    }

    private static Dialog openGate() {
        // When the gate lets the user through it shows no dialog. Within one test, the result is
        // then whatever dialog was shown before, or null if none was.
        Robolectric.buildActivity(SecondActivity.class).setup();
        return ShadowDialog.getLatestDialog();
    }

    static void submit(Dialog dialog, String name, String id) {
        ((EditText) dialog.findViewById(R.id.auth_name_edit)).setText(name);
        ((EditText) dialog.findViewById(R.id.auth_idcard_edit)).setText(id);
        dialog.findViewById(R.id.auth_confirm_btn).performClick();
    }

    @Test
    public void emptyFieldsAndMalformedIdKeepTheDialog() {
        Dialog dialog = openGate();
        assertTrue(dialog instanceof FangChenMiDialog);

        // Empty fields are checked before the ID format, each with its own toast.
        submit(dialog, "", "");
        assertEquals("请填写以上信息", ShadowToast.getTextOfLatestToast());
        submit(dialog, "张三", "12345");
        assertEquals("身份证号码无效", ShadowToast.getTextOfLatestToast());

        assertTrue(dialog.isShowing());
        // Neither rejected submission stores a real-name result.
        assertFalse(FangChenMiDialog.checkShiMing(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void adultIdLeadsToTheGameScreen() throws Exception {
        submit(openGate(), "张三", ADULT_ID);

        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(person.getBoolean("shiMing", false) && person.getBoolean("growUp", false));
        assertStarts(MainActivityWebkit.class);
    }

    @Test
    public void minorIdShowsTheNoticeSetsTheLimitAndLeadsToTheGameScreen() throws Exception {
        // Noon is set so that the minor is inside allowed hours when the game screen opens.
        setLocalTime(12, 0);
        submit(openGate(), "李四", MINOR_ID);

        assertEquals("实名认证完成，系统判断您为未成年", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof Xuzhi);
        assertFalse(person.getBoolean("growUp", true));
        assertStarts(MainActivityWebkit.class);

        // After three hours of main-looper time, the date key holds today's date in dd-MM-yyyy
        // form.
        idleFor(3, TimeUnit.HOURS);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), person.getString("date", null));
    }

    @Test
    public void trialLeadsToTheGameScreenEndsAfterAnHourAndIsNotOfferedAgain() throws Exception {
        openGate().findViewById(R.id.auth_justplay_btn).performClick();

        assertEquals("试玩模式", ShadowToast.getTextOfLatestToast());
        Intent game = nextStarted();
        assertEquals(MainActivityWebkit.class.getName(), game.getComponent().getClassName());
        // The game screen is built from the started intent itself, so whatever the gate put into
        // it reaches MainActivityWebkit.
        Robolectric.buildActivity(MainActivityWebkit.class, game).setup();
        idleFor(1, TimeUnit.HOURS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof JustPlayFinish);

        // Once the trial has ended, the gate shows FangChenMiDialog1 instead of the dialog that
        // offers a trial.
        assertTrue(openGate() instanceof FangChenMiDialog1);
    }

    @Test
    public void laterLaunchesRefuseTheTrial() {
        // Merely opening the gate once, without using the trial, is enough for a later launch to
        // refuse it.
        openGate().dismiss();
        Dialog second = openGate();

        second.findViewById(R.id.auth_justplay_btn).performClick();

        assertEquals("试玩结束，请实名认证！", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void realNamedLaunchPassesTheGate() throws Exception {
        person.edit().putBoolean("shiMing", true).putBoolean("growUp", true).commit();

        // No dialog is shown in this test, so getLatestDialog is null.
        assertNull(openGate());
        assertStarts(MainActivityWebkit.class);
    }

    @Test
    public void verifiedMinorIsHeldAtNightAndGetsTheLimitOnTheGameScreenByDay() throws Exception {
        person.edit().putBoolean("shiMing", true).putBoolean("growUp", false).commit();
        setLocalTime(22, 0);
        openGate();
        AlertDialog night = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(night).getMessage().toString().contains("22：00-8：00"));
        // The real sleep and the idle give a background thread time to try a start, proving
        // nothing starts at night.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, exitStatusOf(() -> night.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));

        setLocalTime(12, 0);
        // Clears the recorded alert so that the null check concerns this opening only.
        ShadowAlertDialog.reset();
        openGate();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Activity game = Robolectric.buildActivity(MainActivityWebkit.class, nextStarted()).setup().get();
        // Computes the holiday for the same day, in the yyyyMMdd form HolidayUtil reads. The limit
        // message then names 3 hours on a holiday and 1.5 hours otherwise.
        boolean holiday = "2".equals(HolidayUtil.request(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        idleFor(3, TimeUnit.HOURS);
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(limit).getMessage().toString().contains(holiday ? "3小时" : "1.5小时"));
        // The limit dialog's context wraps the game activity, so it shows on the game screen
        // rather than on the gate.
        assertSame(game, ((ContextWrapper) limit.getContext()).getBaseContext());
    }
}
