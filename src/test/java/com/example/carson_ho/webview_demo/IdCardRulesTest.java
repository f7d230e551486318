/*
 * Submits IDs through FangChenMiDialog1 on a plain Activity. Acceptance is read from whether the
 * dialog closed, and adulthood from the growUp flag it stores in the "person" preferences.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The real-name dialog's ID number rules: format, and adulthood from 23:59 of the 18th birthday. */
@RunWith(RobolectricTestRunner.class)
public class IdCardRulesTest extends AppTestSupport {
    /**
     * Built when JUnit constructs the test instance, which happens once per test and before
     * resetStatics runs.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /** Submits the ID in a fresh dialog; returns whether it was accepted. */
    private boolean accepted(String id) {
        Dialog dialog = new FangChenMiDialog1(screen, result -> { });
        dialog.show();
        GateTest.submit(dialog, "王五", id);
        // A rejected ID leaves the dialog showing with a toast, so a closed dialog means the ID
        // was accepted.
        return !dialog.isShowing();
    }

    private boolean adult() {
        return screen.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("growUp", false);
    }

    @Test
    public void acceptsFifteenOrEighteenDigitsOrSeventeenAndXAndFifteenCountsAsAdult() {
        // Accepted forms are 15 digits, 18 digits, and 17 digits plus X. Each one leaves growUp
        // true, even the 15-digit form that has no full birth year.
        for (String id : new String[] {"110105150101123", "110105199001011234", "11010519900101123X"}) {
            assertTrue(id, accepted(id));
            assertTrue(id, adult());
        }
        // Rejected forms are 16 digits, a trailing Z, 19 digits and 17 digits, each with the
        // invalid-ID toast.
        for (String id : new String[] {"1101051990010112", "11010519900101123Z", "1101051990010112345", "11010519900101123"}) {
            assertFalse(id, accepted(id));
            assertEquals("身份证号码无效", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void adultFrom2359OfThe18thBirthday() {
        // The zone is set before Calendar.getInstance, so the birthday is computed on the shifted
        // local day.
        setLocalTime(23, 58);
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -18);
        // Gives 18 digits with the birth date at positions 7 to 14. At 23:58 on the 18th birthday
        // the holder is still a minor; at 23:59 they count as an adult.
        String id = "110105" + new SimpleDateFormat("yyyyMMdd").format(birthday.getTime()) + "1234";

        assertTrue(accepted(id));
        assertFalse(adult());

        setLocalTime(23, 59);
        assertTrue(accepted(id));
        assertTrue(adult());
    }
}
