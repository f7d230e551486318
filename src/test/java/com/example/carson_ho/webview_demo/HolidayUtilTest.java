/*
 * Checks HolidayUtil.request against the bundled dates: listed days give "2" and unlisted days do
 * not.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class HolidayUtilTest {

    @Test
    public void statutoryHolidayIsTwoAndWorkingDaysAreNot() {
        assertEquals("2", HolidayUtil.request("20261001"));
        assertEquals("2", HolidayUtil.request("20260217"));
        assertNotEquals("2", HolidayUtil.request("20261009"));
        assertNotEquals("2", HolidayUtil.request("20261010"));
    }
}
