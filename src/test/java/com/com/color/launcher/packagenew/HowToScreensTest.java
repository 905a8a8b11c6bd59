/*
 * Robolectric tests for the four how-to tutorial screens, driven by parallel arrays indexed by
 * screen: SCREENS gives the activity, TITLES the title that locates it, and TEXTS[s][t] the lines
 * expected for tab t of TABS. Each test builds screens with setup(), finds labels by walking the
 * content view's TextViews, clicks a label's parent and reads the shown lines from the private
 * listTextView list. The screens' static style_english fields are reset around every test so that
 * no language choice carries from one test into the next.
 */
package com.com.color.launcher.packagenew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.com.color.launcher.R;
import com.com.color.launcher.stock.StockActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HowToScreensTest {
    // The Hindi tab reads "हिडि" on three screens and "हिडी" on How to open app.
    private static final String[] TABS = {"ENGLISH", "VN", "हिड"};

    /**
     * A generic array can't be created directly, so a raw Class array is cast, hence the
     * suppression; an added screen needs entries at the same index in TITLES and TEXTS.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Activity>[] SCREENS = new Class[] {HowToSetActivity.class,
            HowToTurnOffActivity.class, HowToPlayGameActivity.class, HowToOpenAppActivity.class};
    private static final String[] TITLES = {"How to set Nokia launcher?", "How to turn off Nokia launcher?",
            "How to play classic snake game?", "How to open app in launcher?"};
    /**
     * TEXTS[1][2], for example, is what How to turn off must show after the third tab is clicked.
     */
    private static final String[][][] TEXTS = {
            {DataToturialLangeous.listEnglish1, DataToturialLangeous.listvietnam1, DataToturialLangeous.listHidi1},
            {DataToturialLangeous.listEnglish2, DataToturialLangeous.listVietNam2, DataToturialLangeous.listHidi2},
            {DataToturialLangeous.listEnglish4, DataToturialLangeous.listVietNam4, DataToturialLangeous.listHidi4},
            {DataToturialLangeous.listEnglish5, DataToturialLangeous.listVietnam5, DataToturialLangeous.listHidi5}};

    /**
     * Run after each test as well, so a value left by its clicks is gone for any later test, even
     * one outside this class.
     */
    @Before
    @After
    public void englishEverywhere() {
        HowToSetActivity.style_english = 1;
        HowToTurnOffActivity.style_english = 1;
        HowToPlayGameActivity.style_english = 1;
        HowToOpenAppActivity.style_english = 1;
    }

    /** The first TextView under root whose text starts with the given text. */
    private static TextView find(View root, String text) {
        // Depth-first in child order, so when two labels share the prefix the one earlier in the
        // layout wins; null when none matches.
        for (TextView view : StockActivityTest.textViews(root)) {
            if (view.getText().toString().startsWith(text)) {
                return view;
            }
        }
        return null;
    }

    private static View tab(Activity activity, String label) {
        TextView text = find(activity.findViewById(R.id.main_content), label);
        assertNotNull(label, text);
        // The tests click this container, and its background marks whether the tab is selected.
        return (View) text.getParent();
    }

    private static String[] shownTexts(Activity activity) {
        // Read by reflection, so a renamed listTextView field fails here at run time; the list's
        // order is the order compared with a TEXTS row.
        List<TextView> views = ReflectionHelpers.getField(activity, "listTextView");
        String[] texts = new String[views.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = views.get(i).getText().toString();
        }
        return texts;
    }

    private static void assertSelected(Activity activity, int selected) {
        for (int t = 0; t < TABS.length; t++) {
            // getCreatedFromResId gives the resource the background was loaded from; with selected
            // 2, ENGLISH and VN expect color_tag_text and the third tab color_select_tag.
            assertEquals(TABS[t], t == selected ? R.drawable.color_select_tag : R.drawable.color_tag_text,
                    shadowOf(tab(activity, TABS[t]).getBackground()).getCreatedFromResId());
        }
    }

    /** Each screen opens in English with its title; each tab shows its language and is the only one marked. */
    @Test
    public void eachScreenShowsItsTutorialInTheChosenLanguage() {
        for (int s = 0; s < SCREENS.length; s++) {
            Activity activity = Robolectric.buildActivity(SCREENS[s]).setup().get();
            assertNotNull(TITLES[s], find(activity.findViewById(R.id.main_content), TITLES[s]));
            assertArrayEquals(TITLES[s], TEXTS[s][0], shownTexts(activity));
            assertSelected(activity, 0);
            // Ends on English, so the loop also checks that returning to it restores both the
            // lines and the marking.
            for (int t : new int[] {1, 2, 0}) {
                tab(activity, TABS[t]).performClick();
                assertArrayEquals(TITLES[s] + " " + TABS[t], TEXTS[s][t], shownTexts(activity));
                assertSelected(activity, t);
            }
        }
    }

    /** Watch Video shows "Coming soon!" and the back icon closes the screen. */
    @Test
    public void watchVideoSaysComingSoonAndBackCloses() {
        for (int s = 0; s < SCREENS.length; s++) {
            Activity activity = Robolectric.buildActivity(SCREENS[s]).setup().get();
            // Cleared per screen so the toast read below is this screen's, not the previous
            // loop's.
            ShadowToast.reset();
            ((View) find(activity.findViewById(R.id.main_content), "Watch Video").getParent()).performClick();
            assertEquals(TITLES[s], "Coming soon!", ShadowToast.getTextOfLatestToast());
            ViewGroup titleBar = (ViewGroup) find(activity.findViewById(R.id.main_content), TITLES[s]).getParent();
            assertTrue(titleBar.getChildAt(0) instanceof ImageView);
            titleBar.getChildAt(0).performClick();
            assertTrue(TITLES[s], activity.isFinishing());
        }
    }

    /** A language chosen in How to turn off comes back with that screen after another screen was open. */
    @Test
    public void turnOffReopensInTheLanguageChosenThere() {
        Activity turnOff = Robolectric.buildActivity(HowToTurnOffActivity.class).setup().get();
        tab(turnOff, "VN").performClick();
        ((ViewGroup) find(turnOff.findViewById(R.id.main_content), TITLES[1]).getParent()).getChildAt(0).performClick();
        ActivityController<HowToOpenAppActivity> openApp = Robolectric.buildActivity(HowToOpenAppActivity.class).setup();
        // Open app must still show English, so the choice made on How to turn off stays with that
        // screen.
        assertArrayEquals(DataToturialLangeous.listEnglish5, shownTexts(openApp.get()));
        openApp.pause().stop().destroy();
        Activity again = Robolectric.buildActivity(HowToTurnOffActivity.class).setup().get();
        assertArrayEquals(DataToturialLangeous.listVietNam2, shownTexts(again));
    }
}
