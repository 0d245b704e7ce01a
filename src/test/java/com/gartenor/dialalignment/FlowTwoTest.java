/*
 * Drives the second flow the same way as the first, through its spec, drive data and nine-reading
 * screens to the second results screen, and also checks that screen's web link. It reuses
 * FlowOneTest's spec and drive field arrays because those screens use the same EditText ids. Only
 * the reading screen needs its own nine fields.
 */
package com.gartenor.dialalignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowTwoTest {
    /**
     * Nine reading fields in typing order; the text arrays below are written position by position
     * against this order.
     */
    static final int[] READING = {R.id.et_r2, R.id.et_r3, R.id.et_r4, R.id.et_f1, R.id.et_f2, R.id.et_f4,
            R.id.et_f6, R.id.et_f7, R.id.et_f8};

    @Test
    public void flowRunsFromMainThroughEachScreenToResultsStoreLinkAndHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button2).performClick();
        ShaftAlignSpec2 spec = Screens.next(main, ShaftAlignSpec2.class);

        // A lone decimal point in sf2 is refused with the text toast before the valid submit.
        Screens.assertEachRejected(spec, R.id.button3, FlowOneTest.SPEC, "Please enter your shaft alignment specification",
                new String[] {"0.01", "0.02", "0.02", ".", "0.01", "0.02"});
        Screens.submit(spec, R.id.button3, FlowOneTest.SPEC, "0.01", "0.02", "0.02", "0.01", "0.01", "0.02");
        assertTrue(spec.isFinishing());
        DriveDrivendata2 drive = Screens.next(spec, DriveDrivendata2.class);

        // This drive screen shows its own message, and a lone minus sign in B is refused.
        Screens.assertEachRejected(drive, R.id.button6, FlowOneTest.DRIVE, "Please enter your Driver and Driven data",
                new String[] {"100", "-", "150"});
        Screens.submit(drive, R.id.button6, FlowOneTest.DRIVE, "100", "100", "150");
        assertTrue(drive.isFinishing());
        ReadingActivity2 reading = Screens.next(drive, ReadingActivity2.class);

        // f7 0.08 and f1 0.02 give halfDiff3 0.03; with spec value7 0.01, A 100, C 150, r3 0.06 and
        // spec value3 0.02, value1 is 0.02 / 100 * 150 - 0.02 = 0.01.
        Screens.submit(reading, R.id.button8, READING, "0.01", "0.06", "0.05", "0.02", "0.02", "0.01", "0.05", "0.08", "0.04");
        assertTrue(reading.isFinishing());
        Intent results = Screens.sent(reading, ResultatActivity2.class);
        // All twelve results are parsed as doubles and checked against value1 to value12, with the
        // key named in any failure message.
        double[] expected = {0.01, 0, -0.035, -0.045, 0.03, 0.03, -0.01, 0.02, 0.02, 0.02, -0.02, 0.015};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("value" + (i + 1), expected[i], Double.parseDouble(results.getStringExtra("value" + (i + 1))), 1e-9);
        }

        ResultatActivity2 resultat = Screens.start(ResultatActivity2.class, results);
        assertEquals("0.01", FlowOneTest.shown(resultat, R.id.mSHR));
        assertEquals(R.drawable.imagefga, Screens.imageOf(resultat, R.id.imageView7));
        assertEquals(R.drawable.imagergc, Screens.imageOf(resultat, R.id.imageView9));

        // The link button starts an ACTION_VIEW intent for an https address with an id query
        // parameter; only those parts are checked, not the whole address.
        resultat.findViewById(R.id.browser1).performClick();
        Intent store = shadowOf(resultat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https", store.getData().getScheme());
        assertNotNull(store.getData().getQueryParameter("id"));

        resultat.findViewById(R.id.button9).performClick();
        assertTrue(resultat.isFinishing());
        Screens.next(resultat, MainActivity.class);
    }

    @Test
    public void readingRejectsBlankFieldsAndReadingsPastTheInclusiveBounds() {
        Intent passed = Screens.extras("value2", "0", "value3", "0", "value4", "0", "value6", "0", "value7", "0",
                "value8", "0", "value9", "100", "value10", "100", "value11", "150");
        ReadingActivity2 reading = Screens.start(ReadingActivity2.class, passed);
        // Three spaces are refused like an empty field, and -. is refused as invalid.
        Screens.assertEachRejected(reading, R.id.button8, READING, "Please enter your shaft alignment Reading",
                new String[] {"0", "0", "0", "0", "0", "0", "0", "0", "   "}, new String[] {"0", "-.", "0", "0", "0", "0", "0", "0", "0"});
        // A refused submit leaves resultValue1 null, so no result is stored from partial input.
        assertNull(reading.resultValue1);

        // f1 at 0.11 and f7 at -0.11 break a limit of 0.1, and f6 at 0.051 a limit of 0.05, each
        // shown with the custom toast.
        Screens.assertEachRejected(reading, R.id.button8, READING, R.id.toastb,
                new String[] {"0", "0", "0", "0.11", "0", "0", "0", "0", "0"},
                new String[] {"0", "0", "0", "0", "0", "0", "0", "-0.11", "0"},
                new String[] {"0", "0", "0", "0", "0", "0", "0.051", "0", "0"});

        // f1, f7 and f6 sit exactly at the magnitudes refused just beyond them above, so those
        // limits are inclusive, and the screen proceeds.
        Screens.submit(reading, R.id.button8, READING, "-0.05", "0.1", "0.05", "-0.1", "0.05", "-0.05", "0.05", "0.1", "-0.05");
        Screens.sent(reading, ResultatActivity2.class);
    }
}
