/*
 * Helpers for tests that build activities with Robolectric, type into fields, click, and read back
 * the intent each screen queued, so a test can chain screens as the app does. Started intents wait
 * in a queue on each activity's shadow, and sent takes one off per call.
 */
package com.gartenor.dialalignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Drives the screens as the app joins them: each one starts from the intent the one before sent. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start and resume, so its views exist and its
        // listeners are set.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent that the screen sent last, checked to open the given screen. */
    static Intent sent(Activity from, Class<?> to) {
        // Takes the oldest queued intent; it is null when nothing was started, which then fails at
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T next(Activity from, Class<T> to) {
        return start(to, sent(from, to));
    }

    /** Types the texts into the fields with the given ids, in order, then clicks the button. */
    static void submit(Activity screen, int button, int[] fields, String... texts) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(texts[i]);
        }
        screen.findViewById(button).performClick();
        // Runs work posted to the main looper, such as toasts, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Submits each set of texts and checks that the toast shows and the screen stays: a plain toast
     * with the given text, or a toast whose layout has the given root id.
     */
    static void assertEachRejected(Activity screen, int button, int[] fields, Object toast, String[]... sets) {
        for (String[] texts : sets) {
            // Clears earlier toasts so the latest one belongs to this submit.
            ShadowToast.reset();
            submit(screen, button, fields, texts);
            assertEquals(toast, toast instanceof String ? ShadowToast.getTextOfLatestToast()
                    : ShadowToast.getLatestToast().getView().getId());
            // No queued intent and an unfinished screen together mean the submit was refused.
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());
        }
    }

    static int imageOf(Activity screen, int imageView) {
        return shadowOf(((ImageView) screen.findViewById(imageView)).getDrawable()).getCreatedFromResId();
    }

    static Intent extras(String... keysAndValues) {
        Intent intent = new Intent();
        // Reads key and value pairs; an odd count throws on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }
}
