/*
 * Robolectric tests of StockActivity against a local HTTP server that WallpaperServer.start builds
 * on port 8391 from the catalogue and images in STUB. open starts the server first when asked, and
 * the @After method stops it so the next test can bind the same port. Loading runs off the main
 * thread, so each check goes through await, which drains the main looper and polls for the
 * expected count or state. textViews and text find labels by walking the view tree and are shared
 * with HowToScreensTest.
 */
package com.com.color.launcher.stock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.com.color.launcher.Launcher_3310;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wallpaper.WallpaperServer;

/** Landscape, so that one page of nine cells is taller than the grid and only a scroll asks for more. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class StockActivityTest {
    /**
     * Relative to the working directory, so the tests must run from the project folder; it also
     * supplies the bytes a download is compared with.
     */
    static final File STUB = new File("stubs/wallpaper");
    /**
     * Stopped after every test because each start binds the fixed port 8391, which a server left
     * running would keep taken.
     */
    HttpServer server;

    @Before
    public void clearLists() {
        // Static, so they can hold items from earlier tests or activities; without this the size
        // checks would count those too.
        StockActivity.array_Data_Current_Type.clear();
        StockActivity.array_Data_ALL.clear();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Wallpaper's first page fills the grid, a scroll to the end adds page 2, another tab restarts at its page 1. */
    @Test
    public void tabsAndScrollLoadPages() throws Exception {
        StockActivity activity = open(true);
        RecyclerView grid = activity.recyclerView_background;
        // Nine is one full page as the server pages results.
        await(() -> StockActivity.array_Data_Current_Type.size() == 9);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(1, activity.curent_page);

        // Reaching the end twice while page 2 loads asks for it once.
        grid.scrollBy(0, 10000);
        grid.scrollBy(0, -10);
        grid.scrollBy(0, 10);
        await(() -> StockActivity.array_Data_Current_Type.size() == 12);
        // Twelve is page 1's nine plus page 2's three, and curent_page staying 2 shows the second
        // end-reach did not ask for page 3.
        assertEquals(2, activity.curent_page);

        ((View) text(activity.layoutCotainTypeBackground, "       Space       ").getParent()).performClick();
        await(() -> StockActivity.array_Data_Current_Type.size() == 2);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(StockActivity.array_Data_Current_Type.get(0).url_image.endsWith("/images/space1.jpg"));
        assertTrue(StockActivity.array_Data_Current_Type.get(1).url_image.endsWith("/images/space2.jpg"));
    }

    /** The keyboard's Search action and the Enter key each show the typed text's wallpapers. */
    @Test
    public void searchFromKeyboardActionAndEnter() throws Exception {
        StockActivity activity = open(true);
        await(() -> StockActivity.array_Data_Current_Type.size() == 9);
        activity.editText.setText("holiday");
        // Calling onEditorAction with the field's own action id acts as the keyboard's action key.
        activity.editText.onEditorAction(activity.editText.getImeActionId());
        await(() -> StockActivity.array_Data_Current_Type.size() == 3);
        assertEquals(3, activity.recyclerView_background.getAdapter().getItemCount());

        activity.editText.setText("car");
        // Both halves of the key press are sent, as a hardware Enter would send them.
        activity.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await(() -> StockActivity.array_Data_Current_Type.size() == 1);
        assertTrue(StockActivity.array_Data_Current_Type.get(0).url_image.endsWith("/images/car1.jpg"));
        assertEquals(1, activity.recyclerView_background.getAdapter().getItemCount());
    }

    /** Opening the screen again shows page 1 once, not after the items of the last visit. */
    @Test
    public void reopenedScreenStartsWithPageOne() throws Exception {
        open(true);
        await(() -> StockActivity.array_Data_Current_Type.size() == 9);
        StockActivity again = Robolectric.buildActivity(StockActivity.class).setup().get();
        // Waits on the second activity's own loader, since the shared list's size can't tell its
        // load from the first one's.
        await(() -> again.threadLoadMainLogoData.getStatus() == AsyncTask.Status.FINISHED);
        // Nine, not eighteen: the new screen's page 1 is not added after the nine already loaded.
        assertEquals(9, again.recyclerView_background.getAdapter().getItemCount());
    }

    /** With the server down the reconnect dialog shows; Reload once it is up loads the first page. */
    @Test
    public void reloadAfterLostConnection() throws Exception {
        StockActivity activity = open(false);
        // With nothing listening on 8391 the first load fails, and the test expects exit_Dialog to
        // show.
        await(() -> activity.exit_Dialog != null && activity.exit_Dialog.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(text(dialog.getWindow().getDecorView(), "Connect Internet?"));

        // Started only now, so the click below makes the first request that can succeed.
        server = WallpaperServer.start(8391, STUB);
        ((View) text(dialog.getWindow().getDecorView(), "Reload").getParent()).performClick();
        await(() -> StockActivity.array_Data_Current_Type.size() == 9);
        assertFalse(dialog.isShowing());
    }

    /** A cell opens its preview, whose Copy Link puts the item's website address on the clipboard. */
    @Test
    public void previewCopiesWebsiteLink() throws Exception {
        StockActivity activity = open(true);
        Dialog preview = openPreview(activity);
        assertNotNull(text(preview.getWindow().getDecorView(), "Preview wallpaper"));

        ((View) text(preview.getWindow().getDecorView(), "Photo by Pixabay.com   <Copy Link>").getParent()).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(StockActivity.array_Data_Current_Type.get(0).url_website,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Apply with storage granted downloads, saves and opens the launcher; denied, it closes the screen. */
    @Test
    public void applyDownloadsOrClosesWhenDenied() throws Exception {
        StockActivity activity = open(true);
        // Granted first so Apply downloads instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Dialog preview = openPreview(activity);
        String link = StockActivity.array_Data_Current_Type.get(0).url_image;
        ((View) text(preview.getWindow().getDecorView(), "Apply").getParent()).performClick();

        SharedPreferences prefs = activity.getSharedPreferences("TAI_NOKIA_LAUNCHER", 0);
        // The download runs in the background; the test takes url_image appearing as its end.
        await(() -> prefs.contains("url_image"));
        // The first cell is space1.jpg here, so its copy is icon.jpg in the folder
        // getPath_source_effect gives for the link and name.
        File icon = new File(AppUtil.getPath_source_effect(link, "space1.jpg"), "icon.jpg");
        assertArrayEquals(Files.readAllBytes(new File(STUB, "images/space1.jpg").toPath()),
                Files.readAllBytes(icon.toPath()));
        assertEquals(-124, prefs.getInt("wallpaper_id", 0));
        // After a download url_image holds the saved file's absolute path; for an item already on
        // disk the next test expects the link instead.
        assertEquals(icon.getAbsolutePath(), prefs.getString("url_image", null));
        assertEquals(Launcher_3310.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        preview = openPreview(activity);
        ((View) text(preview.getWindow().getDecorView(), "Apply").getParent()).performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the request but answers nothing, so the test delivers the result
        // itself; 289 must be the request code the activity checks.
        activity.onRequestPermissionsResult(289, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** An item whose icon.jpg is already in its folder is applied without a new download. */
    @Test
    public void downloadedItemIsAppliedWithoutDownload() throws Exception {
        StockActivity activity = open(false);
        String link = "http://127.0.0.1:8391/images/car1.jpg";
        File folder = new File(AppUtil.getPath_source_effect(link, "car1.jpg"));
        // mkdirs is true only if it made the folder, so a folder left from an earlier run fails
        // the test here.
        assertTrue(folder.mkdirs());
        Files.write(new File(folder, "icon.jpg").toPath(), new byte[]{1, 2, 3});

        // No server runs, so applying can only succeed from the three bytes written above.
        activity.clickItemData(0, link, "car1.jpg");
        SharedPreferences prefs = activity.getSharedPreferences("TAI_NOKIA_LAUNCHER", 0);
        assertEquals(-124, prefs.getInt("wallpaper_id", 0));
        assertEquals(link, prefs.getString("url_image", null));
        assertEquals(Launcher_3310.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Null shows no download was started.
        assertNull(activity.downloadThread);
    }

    /** The type loader adds GALLERY and each of the server's types as tabs. */
    @Test
    public void typeLoaderAddsServerTabs() throws Exception {
        StockActivity activity = open(true);
        LinearLayout strip = activity.layoutCotainTypeBackground;
        int before = textViews(strip).size();
        activity.new loadTypeButtonBackground(strip).execute();
        // Twelve new labels: one GALLERY tab plus one per distinct tag that /types lists from
        // catalogue.txt.
        await(() -> textViews(strip).size() == before + 12);
        assertNotNull(text(strip, "       GALLERY       "));
        assertNotNull(text(strip, "       holiday       "));
    }

    /** The parser gives null for an answer that is not JSON and for one that is not 200. */
    @Test
    public void parserRejectsNonJsonAndErrors() throws Exception {
        server = WallpaperServer.start(8391, STUB);
        JSONParser parser = new JSONParser();
        // Both must give null: an existing image answers 200 with bytes that are not JSON, and a
        // name missing from the catalogue answers 404.
        assertNull(parser.makeHttpRequest("http://127.0.0.1:8391/images/space1.jpg", "GET", new ArrayList<>()));
        assertNull(parser.makeHttpRequest("http://127.0.0.1:8391/images/none.jpg", "GET", new ArrayList<>()));
    }

    StockActivity open(boolean withServer) throws Exception {
        if (withServer) {
            // Started before setup, so the load the screen begins on opening finds the server up.
            server = WallpaperServer.start(8391, STUB);
        }
        return Robolectric.buildActivity(StockActivity.class).setup().get();
    }

    Dialog openPreview(StockActivity activity) throws Exception {
        // Cells exist only after items arrive and the grid lays them out; unscrolled, the first
        // child is item 0, which callers compare against.
        await(() -> activity.recyclerView_background.getChildCount() > 0);
        activity.recyclerView_background.getChildAt(0).performClick();
        assertTrue(activity.dialogPreview.isShowing());
        return activity.dialogPreview;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s named in the failure message.
        for (int i = 0; i < 250; i++) {
            // Runs what background work has posted to the main thread before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Background threads run for real, so the sleep gives them time between rounds.
            Thread.sleep(20);
        }
        fail("condition not met in 5 s");
    }

    static TextView text(View root, String text) {
        for (TextView view : textViews(root)) {
            // Whole-label match, unlike the prefix match of HowToScreensTest.find.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    public static ArrayList<TextView> textViews(View root) {
        ArrayList<TextView> found = new ArrayList<>();
        // Pre-order walk: a TextView root, an EditText or Button included, is taken itself; a
        // group yields its children's TextViews in child order; any other view gives none.
        if (root instanceof TextView) {
            found.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
