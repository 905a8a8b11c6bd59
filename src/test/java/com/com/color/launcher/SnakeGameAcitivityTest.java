/*
 * Robolectric tests of SnakeGameAcitivity's looks and soft keys. store writes theme, call icon and
 * phone name to the shared preferences. backgroundOf reads which drawable resource a view's
 * background was created from. assertLook checks the title text and every themed background
 * against one row of expected resources. The preference test changes the stored values between
 * lifecycle steps to show they are read again each time the screen comes back.
 */
package com.com.color.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SnakeGameAcitivityTest {
    /**
     * Every view listed here must carry the theme's button drawable as its background.
     */
    private static final int[] THEMED = {R.id.button_one, R.id.button_two, R.id.button_three,
            R.id.button_four, R.id.button_five, R.id.button_six, R.id.button_seven, R.id.button_eight,
            R.id.button_nine, R.id.button_star, R.id.button_zero, R.id.button_thang, R.id.button_call_end,
            R.id.button_right, R.id.frame_layout_navigation, R.id.button_call_start, R.id.button_left};

    private static void store(int theme, int callIcon, String name) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("TAI_NOKIA_LAUNCHER", Context.MODE_PRIVATE).edit()
                .putInt("theme_id", theme).putInt("call_icon_id", callIcon).putString("phone_name", name)
                .commit();
    }

    private static int backgroundOf(SnakeGameAcitivity activity, int id) {
        // Compares resource IDs recorded by the shadow rather than pixels, so two backgrounds
        // match only if created from the same resource.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Only look[1], look[3] and look[4] are expected resources; look[0] and look[2] are the stored
     * inputs.
     */
    private static void assertLook(SnakeGameAcitivity activity, String name, int[] look) {
        assertEquals(name, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        for (int id : THEMED) {
            assertEquals(look[1], backgroundOf(activity, id));
        }
        assertEquals(look[3], backgroundOf(activity, R.id.img_call_start));
        assertEquals(look[4], backgroundOf(activity, R.id.img_call_end));
    }

    /** Name, theme and call icons from the preferences apply on opening and again on every resume. */
    @Test
    public void preferencesApplyOnOpenAndOnResume() {
        // theme_id, its button drawable, call_icon_id, its start and end drawables
        int[][] looks = {
                {1, R.drawable.theme_button_25, 3, R.drawable.ic_call_start_3, R.drawable.ic_call_end_3},
                {24, R.drawable.theme_button_2, 11, R.drawable.ic_call_start_11, R.drawable.ic_call_end_11},
                {0, R.drawable.theme_button_1, 0, R.drawable.ic_phone_call_end, R.drawable.ic_phone_red},
                {5, R.drawable.theme_button_6, 7, R.drawable.ic_call_start_7, R.drawable.ic_call_end_7}};
        store(looks[0][0], looks[0][2], "My 3310");
        ActivityController<SnakeGameAcitivity> controller =
                Robolectric.buildActivity(SnakeGameAcitivity.class).setup();
        assertLook(controller.get(), "My 3310", looks[0]);
        // 320x470 is a portrait screen under 2:1, which still shows the title strip.
        assertTrue(controller.get().findViewById(R.id.title_layout).getLayoutParams().height > 0);
        // Rows 1 and 2 go through pause, stop, restart and resume, while the last row only pauses
        // and resumes. Both the restart path and the plain resume path must therefore re-read the
        // preferences.
        for (int i = 1; i < looks.length; i++) {
            controller.pause();
            if (i < looks.length - 1) {
                controller.stop();
            }
            // The new values are stored while the screen is paused or stopped, before it comes
            // back.
            store(looks[i][0], looks[i][2], "Phone " + i);
            if (i < looks.length - 1) {
                controller.restart();
            }
            controller.resume();
            assertLook(controller.get(), "Phone " + i, looks[i]);
        }
    }

    /** The right soft key and the call-end key close the screen; the left soft key does not. */
    @Test
    public void rightSoftKeyAndCallEndCloseTheScreen() {
        // Each key gets a fresh activity, since the first one is already finishing after its key.
        for (int id : new int[] {R.id.button_right, R.id.button_call_end}) {
            SnakeGameAcitivity activity = Robolectric.buildActivity(SnakeGameAcitivity.class).setup().get();
            activity.findViewById(R.id.button_left).performClick();
            assertFalse(activity.isFinishing());
            activity.findViewById(id).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
