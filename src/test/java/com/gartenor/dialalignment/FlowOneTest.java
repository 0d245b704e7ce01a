/*
 * Drives the first flow under Robolectric, from the start screen through specification, drive data
 * and readings to the results screen and back home. It also checks each screen's refusals on their
 * own. Values travel between screens as string extras named value1, value2 and so on. The tests
 * type into EditTexts, click the submit button and read the next intent the screen queued. The
 * rejection tests start a screen directly with hand-built extras, so they do not depend on the
 * screens before it.
 */
package com.gartenor.dialalignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowOneTest {
    /**
     * Field ids in typing order; Screens.submit pairs texts with them by index, so reordering an
     * array changes every test's inputs.
     */
    static final int[] SPEC = {R.id.et_sr2, R.id.et_sr3, R.id.et_sr4, R.id.et_sf2, R.id.et_sf3, R.id.et_sf4};
    static final int[] DRIVE = {R.id.et_a, R.id.et_b, R.id.et_c};
    static final int[] READING = {R.id.et_r2, R.id.et_r3, R.id.et_r4, R.id.et_f2, R.id.et_f3, R.id.et_f4};
    /**
     * Result text views in the order of value1 to value8, matched by index against the expected
     * strings in the formatting test.
     */
    static final int[] SHOWN = {R.id.mSHR, R.id.mSHRL, R.id.mMML, R.id.mMMR, R.id.mAV, R.id.mRV, R.id.mAH, R.id.mRH};

    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void flowRunsFromMainThroughEachScreenToResultsAndHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button1).performClick();
        ShaftAlignSpec spec = Screens.next(main, ShaftAlignSpec.class);

        Screens.submit(spec, R.id.button3, SPEC, "0.050", "0", "0.02", "0.01", "0", "-0.01");
        assertTrue(spec.isFinishing());
        Drivedrivendata drive = Screens.next(spec, Drivedrivendata.class);
        // The first spec field arrives as value2 exactly as typed, trailing zero included, so
        // values pass between screens as unformatted strings.
        assertEquals("0.050", drive.getIntent().getStringExtra("value2"));

        Screens.submit(drive, R.id.button6, DRIVE, "4", "100", "150");
        assertTrue(drive.isFinishing());
        ReadingActivity reading = Screens.next(drive, ReadingActivity.class);
        Intent in = reading.getIntent();
        // Drive data A, B and C land in value9 to value11, and the remaining spec fields are
        // passed on as value4 and value6 to value8.
        assertEquals("4 100 150 0.02 0.01 0 -0.01", in.getStringExtra("value9") + " " + in.getStringExtra("value10")
                + " " + in.getStringExtra("value11") + " " + in.getStringExtra("value4") + " "
                + in.getStringExtra("value6") + " " + in.getStringExtra("value7") + " " + in.getStringExtra("value8"));

        // The code's example: F3 0.04, base F3 0, A 4, B 100, R3 0.02, base R3 0 give adjustB 0.99.
        Screens.submit(reading, R.id.button8, READING, "0.01", "0.02", "0.03", "0.02", "0.04", "0.05");
        assertTrue(reading.isFinishing());
        Intent results = Screens.sent(reading, ResultatActivity.class);
        // The results are computed in floating point, so they are parsed and compared with a small
        // tolerance rather than as text.
        assertEquals(0.99, Double.parseDouble(results.getStringExtra("value2")), 1e-9);
        assertEquals(1.49, Double.parseDouble(results.getStringExtra("value1")), 1e-9);
        assertEquals(1.0, Double.parseDouble(results.getStringExtra("value9")), 1e-9);

        ResultatActivity resultat = Screens.start(ResultatActivity.class, results);
        assertEquals("1.49", shown(resultat, R.id.mSHR));
        assertEquals("0.99", shown(resultat, R.id.mSHRL));
        // imageOf reads the resource the ImageView's drawable was created from, so the check is on
        // which picture was chosen.
        assertEquals(R.drawable.imagefgc, Screens.imageOf(resultat, R.id.imageView7));

        resultat.findViewById(R.id.button9).performClick();
        assertTrue(resultat.isFinishing());
        Screens.next(resultat, MainActivity.class);
    }

    @Test
    public void specRejectsEmptyFieldsAndValuesPastTheInclusiveBounds() {
        ShaftAlignSpec spec = Robolectric.buildActivity(ShaftAlignSpec.class).setup().get();
        // An empty field and a lone minus sign both get the plain text toast; each set fills all
        // six fields before the click.
        Screens.assertEachRejected(spec, R.id.button3, SPEC, "Please enter your shaft alignment specification",
                new String[] {"0", "0", "0", "", "0", "0"}, new String[] {"0", "-", "0", "0", "0", "0"});

        // Out-of-range values get a custom toast, recognised by its layout root id: 0.051 in the
        // first field, -0.11 in sf3 and -0.051 in sf4 are each refused.
        Screens.assertEachRejected(spec, R.id.button3, SPEC, R.id.toastb,
                new String[] {"0.051", "0", "0", "0", "0", "0"},
                new String[] {"0", "0", "0", "0", "-0.11", "0"},
                new String[] {"0", "0", "0", "0", "0", "-0.051"});

        // The accepted values sit at 0.05 and 0.1 in magnitude, just inside the refused ones
        // above, so the tested limits include their end points.
        Screens.submit(spec, R.id.button3, SPEC, "0.05", "0.1", "-0.05", "-0.05", "-0.1", "0.05");
        Screens.sent(spec, Drivedrivendata.class);
    }

    @Test
    public void driveDataRejectsEmptyFieldsAndValuesOutsideTheirRanges() {
        Intent specValues = Screens.extras("value2", "0", "value3", "0", "value4", "0", "value6", "0", "value7", "0", "value8", "0");
        Drivedrivendata drive = Screens.start(Drivedrivendata.class, specValues);
        // A blank field and a lone decimal point both count as invalid and get the text toast.
        Screens.assertEachRejected(drive, R.id.button6, DRIVE, "Please fill out valid data for each input",
                new String[] {"1", "", "1"}, new String[] {".", "1", "1"});

        // Each set breaks one limit: A above 100 or below 0, B above 150, or C below 0; A 100, B
        // 150 and C 0 are then accepted.
        Screens.assertEachRejected(drive, R.id.button6, DRIVE, R.id.toast, new String[] {"100.5", "0", "0"},
                new String[] {"-0.1", "0", "0"}, new String[] {"0", "150.5", "0"}, new String[] {"0", "0", "-1"});

        Screens.submit(drive, R.id.button6, DRIVE, "100", "150", "0");
        Screens.sent(drive, ReadingActivity.class);
    }

    @Test
    public void readingRejectsEmptyFieldsAndReadingsPastTheInclusiveBounds() {
        Intent passed = Screens.extras("value2", "0", "value3", "0", "value4", "0", "value6", "0", "value7", "0",
                "value8", "0", "value9", "4", "value10", "100", "value11", "150");
        ReadingActivity reading = Screens.start(ReadingActivity.class, passed);
        Screens.assertEachRejected(reading, R.id.button8, READING, "Please enter your shaft alignment Reading",
                new String[] {"0", "0", "0", "0", "0", ""}, new String[] {"0", "0", "-", "0", "0", "0"});

        // 0.11 in r3 and -0.051 in f2 are refused with the custom toast, while the submit below
        // passes 0.1 and 0.05 in magnitude.
        Screens.assertEachRejected(reading, R.id.button8, READING, R.id.toastb,
                new String[] {"0", "0.11", "0", "0", "0", "0"}, new String[] {"0", "0", "0", "-0.051", "0", "0"});

        Screens.submit(reading, R.id.button8, READING, "-0.05", "-0.1", "0.05", "0.05", "0.1", "-0.05");
        Screens.sent(reading, ResultatActivity.class);
    }

    @Test
    public void resultsFormatTwoDecimalsAndPickTheIndicatorBandNearerZero() {
        ResultatActivity resultat = results("1.236", "3.0", "0.456", "-0.004", "1.125", "0", "0", "0", "0", "0", "0", "0");
        // The expected texts show two-decimal output that drops trailing zeros, turns the tie
        // 1.125 into 1.12, and keeps the sign of -0.004 as -0.
        String[] expected = {"1.24", "3", "0.46", "-0", "1.12", "0", "0", "0"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], shown(resultat, SHOWN[i]));
        }

        // Each value, then the fg image (imageView7, imageView8) and the rg image (imageView5, imageView9).
        Object[][] bands = {
                {"0", R.drawable.imagerga, R.drawable.imagerga},
                {"0.05", R.drawable.imagefga, R.drawable.imagergc},
                {"0.1", R.drawable.imagefgb, R.drawable.imagergf},
                {"0.1001", R.drawable.imagefgc, R.drawable.imagergj},
                {"-0.05", R.drawable.imagefgd, R.drawable.imagergb},
                {"-0.1", R.drawable.imagefge, R.drawable.imagergd},
                {"-0.1001", R.drawable.imagefgf, R.drawable.imagerge},
        };
        for (Object[] band : bands) {
            String v = (String) band[0];
            // The same value goes into value9 to value12 with all else zero. The cases show 0
            // picks imagerga for both pairs, and each boundary value, ±0.05 and ±0.1, takes the
            // band nearer zero.
            resultat = results("0", "0", "0", "0", "0", "0", "0", "0", v, v, v, v);
            assertEquals(v, band[1], Screens.imageOf(resultat, R.id.imageView7));
            assertEquals(v, band[1], Screens.imageOf(resultat, R.id.imageView8));
            assertEquals(v, band[2], Screens.imageOf(resultat, R.id.imageView5));
            assertEquals(v, band[2], Screens.imageOf(resultat, R.id.imageView9));
        }
    }

    /**
     * Stores the arguments as value1, value2 and so on in order, then starts ResultatActivity with
     * them.
     */
    static ResultatActivity results(String... values) {
        Intent intent = new Intent();
        for (int i = 0; i < values.length; i++) {
            intent.putExtra("value" + (i + 1), values[i]);
        }
        return Screens.start(ResultatActivity.class, intent);
    }
}
