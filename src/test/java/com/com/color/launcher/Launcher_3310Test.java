/*
 * Robolectric tests of the launcher's home screen. One test clicks each child of layoutContain in
 * order and checks which activity each click starts. The other seeds the preferences with a
 * wallpaper that points to an image file, then waits until the background view gets a drawable.
 */
package com.com.color.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Launcher_3310Test {

    @Test
    public void eachEntryStartsItsScreen() {
        Launcher_3310 launcher = Robolectric.buildActivity(Launcher_3310.class).setup().get();
        LinearLayout entries = launcher.findViewById(R.id.layoutContain);
        Class<?>[] screens = {SnakeGameAcitivity.class, MainCameraActivity.class, StockActivity.class,
                HowToSetActivity.class, HowToTurnOffActivity.class, HowToPlayGameActivity.class,
                HowToOpenAppActivity.class};
        // The child count must match so that the i-th entry maps to the i-th screen; an added or
        // removed entry fails here.
        assertEquals(screens.length, entries.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            ((TextView) entries.getChildAt(i)).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each click is
            // checked against its own intent.
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    /** The wallpaper that StockActivity applied (-124 and the image's path) is the background. */
    @Test
    public void appliedWallpaperIsLoaded() throws Exception {
        // Writes an 8x8 PNG into the app's files directory so the stored path names a real image
        // that can be decoded.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "icon.png");
        FileOutputStream out = new FileOutputStream(image);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // commit writes synchronously, so the values are in place before setup below creates the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("TAI_NOKIA_LAUNCHER", 0).edit()
                .putInt("wallpaper_id", -124).putString("url_image", image.getPath()).commit();

        Launcher_3310 launcher = Robolectric.buildActivity(Launcher_3310.class).setup().get();
        ImageView wallpaper = launcher.findViewById(R.id.wallpaper_image);
        // Polls at most 250 times with 20 ms sleeps, about five seconds. Each pass idles the main
        // looper so work posted by the loader is delivered, and the loop stops as soon as a
        // drawable appears.
        for (int i = 0; i < 250 && wallpaper.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(wallpaper.getDrawable());
    }
}
