/*
 * Checks that the manifest's launch intent names MainActivity and that each of its buttons starts
 * the matching flow.
 */
package com.gartenor.dialalignment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchIntentOpensMainActivityWhoseButtonsOpenBothFlows() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Screens.start(MainActivity.class, launch);

        // Each click queues one intent and next consumes it, so the second check sees only the
        // second button's intent.
        main.findViewById(R.id.button1).performClick();
        Screens.next(main, ShaftAlignSpec.class);
        main.findViewById(R.id.button2).performClick();
        Screens.next(main, ShaftAlignSpec2.class);
    }
}
