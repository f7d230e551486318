/*
 * The static MainApplication.x5Load flag controls the wait. The test clears it before building
 * FirstActivity and sets it again only after the logo time has passed, so any start in between
 * would show that the screen ignores the flag.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;

import com.hfwl.klwj.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** The logo screen shows jkgg for 3 s, waits for the X5 gate, stores banben and opens the gate. */
@RunWith(RobolectricTestRunner.class)
public class LogoScreenTest extends AppTestSupport {

    @Test
    public void showsTheLogoThenWaitsForX5AndOpensTheGate() throws Exception {
        MainApplication.x5Load = false;
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ViewGroup content = first.findViewById(android.R.id.content);
        // getCreatedFromResId identifies the drawable resource that the first content view's
        // background was loaded from.
        assertEquals(R.drawable.jkgg, shadowOf(content.getChildAt(0).getBackground()).getCreatedFromResId());

        idleFor(3, TimeUnit.SECONDS);
        // Three seconds of looper time end the logo delay. The 300 ms real sleep gives a
        // background thread the chance to start something while x5Load is false.
        Thread.sleep(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // After the flag is set, assertStarts gives the waiting code about 5 s to start the gate.
        MainApplication.x5Load = true;
        assertStarts(SecondActivity.class);
        assertTrue(first.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("banben", false));
    }
}
