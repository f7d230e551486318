package com.example.carson_ho.webview_demo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Tells whether a day is a Chinese statutory holiday, from the dates in holidays.txt that ship
 * with the app; no network call.
 */
public class HolidayUtil {

    /**
     * Returns "2" when the day (yyyyMMdd) is a statutory holiday, else "0".
     */
    public static String request(String date) {
        // The name is relative, so holidays.txt is looked up in this class's package on the
        // classpath.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                HolidayUtil.class.getResourceAsStream("holidays.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line is trimmed before the compare, so spaces or a trailing carriage return
                // in the file do not matter. The argument itself is not trimmed.
                if (line.trim().equals(date)) {
                    return "2";
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A read error also ends here, so it counts as a working day.
        return "0";
    }
}
