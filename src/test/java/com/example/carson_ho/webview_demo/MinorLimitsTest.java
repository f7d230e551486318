/*
 * Checks the play limits that the game screen applies through shiming(true, false). A date in the
 * "person" preferences equal to today brings up cantplay, and the hours 22:00 to 08:00 bring up
 * fron22_8. A session on a workday brings up Oneandhalf after 90 minutes, one on a holiday brings
 * up Three after 180 minutes, and today's date is stored afterwards. Each test starts from a
 * freshly set-up MainActivityWebkit, and the clock is set through setLocalTime before shiming
 * runs. The tests also check that showTiShi maps codes 1 to 4 to the four notices in order, and
 * that each notice's auth_close_btn yields exit status 0 as exitStatusOf reports it.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.hfwl.klwj.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** A verified minor's limits on the game screen (shiming). */
@RunWith(RobolectricTestRunner.class)
public class MinorLimitsTest extends AppTestSupport {
    private MainActivityWebkit game;
    /**
     * The "person" preferences, whose "date" key the tests write and read back as the marker of a
     * day already limited.
     */
    private SharedPreferences person;

    @Before
    public void openGameScreen() {
        // setup() takes the activity through create, start and resume, so the screen is fully up
        // before each test.
        game = Robolectric.buildActivity(MainActivityWebkit.class).setup().get();
        person = game.getSharedPreferences("person", Context.MODE_PRIVATE);
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    @Test
    public void limitReachedTodayShowsCantplayWhoseButtonExits() {
        setLocalTime(12, 0);
        person.edit().putString("date", today("dd-MM-yyyy")).commit();

        game.shiming(true, false);

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof cantplay);
        assertEquals(0, exitStatusOf(() -> notice.findViewById(R.id.auth_close_btn).performClick()));
    }

    @Test
    public void curfewBlocksFrom2200To0800Inclusive() {
        // Both ends of the curfew block, at 08:00 and 22:00, while 08:01 and 21:59, just inside
        // the open hours, show no dialog.
        int[][] blocked = {{8, 0}, {22, 0}};
        int[][] allowed = {{8, 1}, {21, 59}};
        for (int[] time : blocked) {
            // Clearing the latest dialog keeps a notice from the previous iteration from
            // satisfying this one's assertion.
            ShadowDialog.reset();
            setLocalTime(time[0], time[1]);
            game.shiming(true, false);
            assertTrue(time[0] + ":" + time[1], ShadowDialog.getLatestDialog() instanceof fron22_8);
        }
        for (int[] time : allowed) {
            ShadowDialog.reset();
            setLocalTime(time[0], time[1]);
            game.shiming(true, false);
            assertNull(time[0] + ":" + time[1], ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void holidayAllowsThreeHoursAWorkdayOneAndAHalfThenTodayIsStored() {
        setLocalTime(12, 0);
        // Today as yyyyMMdd goes to the holiday lookup; a reply of "2" counts as a holiday and any
        // other reply as a workday.
        boolean holiday = "2".equals(HolidayUtil.request(today("yyyyMMdd")));

        game.shiming(true, false);
        idleFor(90, TimeUnit.MINUTES);
        // After 90 minutes a workday already shows Oneandhalf, while a holiday shows no dialog
        // yet.
        assertEquals(holiday ? null : Oneandhalf.class, classOf(ShadowDialog.getLatestDialog()));
        idleFor(90, TimeUnit.MINUTES);

        // After 180 minutes in all, a holiday shows Three; on a workday the latest dialog is still
        // Oneandhalf.
        assertEquals(holiday ? Three.class : Oneandhalf.class, ShadowDialog.getLatestDialog().getClass());
        assertEquals(today("dd-MM-yyyy"), person.getString("date", null));
    }

    @Test
    public void everyLimitNoticeClosesTheGame() {
        Class<?>[] notices = {fron22_8.class, Oneandhalf.class, Three.class, JustPlayFinish.class};
        // ts starts at 1, so notices[ts - 1] pairs code 1 with fron22_8, and so on up to code 4
        // with JustPlayFinish.
        for (int ts = 1; ts <= notices.length; ts++) {
            game.showTiShi(ts);
            Dialog notice = ShadowDialog.getLatestDialog();
            assertEquals(notices[ts - 1], notice.getClass());
            assertEquals(0, exitStatusOf(() -> notice.findViewById(R.id.auth_close_btn).performClick()));
        }
    }

    private static Class<?> classOf(Object o) {
        return o == null ? null : o.getClass();
    }
}
