package com.com.color.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.color.launcher.camera.MainCameraActivity;
import com.com.color.launcher.packagenew.HowToOpenAppActivity;
import com.com.color.launcher.packagenew.HowToPlayGameActivity;
import com.com.color.launcher.packagenew.HowToSetActivity;
import com.com.color.launcher.packagenew.HowToTurnOffActivity;
import com.com.color.launcher.stock.StockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher_3310Test {

    @Test
    public void eachEntryStartsItsScreen() {
        Launcher_3310 launcher = Robolectric.buildActivity(Launcher_3310.class).setup().get();
        LinearLayout entries = launcher.findViewById(R.id.layoutContain);
        Class<?>[] screens = {SnakeGameAcitivity.class, MainCameraActivity.class, StockActivity.class,
                HowToSetActivity.class, HowToTurnOffActivity.class, HowToPlayGameActivity.class,
                HowToOpenAppActivity.class};
        assertEquals(screens.length, entries.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            ((TextView) entries.getChildAt(i)).performClick();
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
