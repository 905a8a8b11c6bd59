/*
 * Robolectric tests of MainCameraActivity with the JpegCameraShadow camera. Each test starts from
 * two registered cameras and builds the screen with or without permissions. It finds the
 * CameraFragment by its tag and reads its private Camera by reflection. It then clicks controls
 * and idles the main looper before checking visibility, flash mode, camera id, preview state and
 * the files in the public Pictures directory. assertCameraShown and assertPhotoShown describe the
 * two states the screen switches between.
 */
package com.com.color.launcher.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.com.color.launcher.R;
import com.com.color.launcher.camera.squarecamera.CameraFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = JpegCameraShadow.class)
public class MainCameraActivityTest {

    /**
     * ShadowCamera keeps camera info statically, so it is cleared first. Id 0 is the back camera
     * and id 1 the front one, giving the switch a second camera to open.
     */
    @Before
    public void addCameras() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
    }

    /**
     * Permissions are granted before the activity is built, so setup sees them already given.
     */
    private static MainCameraActivity grantedScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainCameraActivity.class).setup().get();
    }

    private static CameraFragment fragmentOf(MainCameraActivity activity) {
        return (CameraFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CameraFragment.TAG);
    }

    private static Camera cameraOf(CameraFragment fragment) {
        // Reads the fragment's private mCamera field, the Camera it currently has open; call it
        // again after a switch to get the new one.
        return ReflectionHelpers.getField(fragment, "mCamera");
    }

    private static void click(MainCameraActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs work posted to the main looper by the click before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertCameraShown(MainCameraActivity activity) {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.photo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutControl).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutControlPreview).getVisibility());
    }

    private static void assertPhotoShown(MainCameraActivity activity) {
        ImageView photo = activity.findViewById(R.id.photo);
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertNotNull(photo.getDrawable());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layoutControl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutControlPreview).getVisibility());
    }

    private static Set<String> picturesIn(File dir) {
        String[] names = dir.list();
        // File.list returns null when the directory does not exist or cannot be read; that counts
        // as empty, so the before-and-after difference still works.
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
    }

    /** Denied camera permission closes the screen with a toast; granted, the camera previews in its container. */
    @Test
    public void cameraPermissionDecidesWhetherTheCameraOpens() {
        // No permission is granted here, so setup must ask for CAMERA.
        MainCameraActivity denied = Robolectric.buildActivity(MainCameraActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers a denial as if the user had answered the request; the screen must then toast,
        // finish and never add the fragment.
        denied.onRequestPermissionsResult(290, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera Permission Denied", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
        assertNull(fragmentOf(denied));

        // Second path: asked at setup, then granted both in the shadow application and in the
        // delivered result.
        MainCameraActivity askedThenGranted = Robolectric.buildActivity(MainCameraActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        askedThenGranted.onRequestPermissionsResult(290, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets work posted by the result handler run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameraOf(fragmentOf(askedThenGranted))).isPreviewing());

        // Third path: permissions already granted when the screen is built.
        MainCameraActivity granted = grantedScreen();
        CameraFragment fragment = fragmentOf(granted);
        assertNotNull(fragment);
        assertEquals(granted.findViewById(R.id.fragment_container), fragment.getView().getParent());
        assertTrue(shadowOf(cameraOf(fragment)).isPreviewing());
        assertCameraShown(granted);
        // 320x470 is a portrait screen under 2:1, which still shows the title strip.
        assertTrue(granted.findViewById(R.id.title_layout).getLayoutParams().height > 0);
    }

    /** After a rotation the controls drive the fragment the screen got back. */
    @Test
    public void controlsWorkAfterRecreation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // recreate destroys and rebuilds the activity as a rotation does. The fragment found
        // afterwards is the restored one, and the clicks below must reach it.
        MainCameraActivity activity = Robolectric.buildActivity(MainCameraActivity.class).setup().recreate().get();
        CameraFragment fragment = fragmentOf(activity);
        click(activity, R.id.txt_flash);
        assertEquals("on", fragment.mFlashMode);
        // The mode is checked on the Camera parameters as well as the field, so it must reach the
        // camera and not just the fragment.
        assertEquals("on", cameraOf(fragment).getParameters().getFlashMode());
        click(activity, R.id.img_arrow_top);
        assertPhotoShown(activity);
    }

    /** Capture shows the photo; the right key saves exactly the JPEG taken, the left key discards it. */
    @Test
    public void capturedPhotoIsSavedOrDiscarded() throws Exception {
        MainCameraActivity activity = grantedScreen();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Snapshot of existing names so the difference below isolates the file this capture saves.
        Set<String> before = picturesIn(pictures);

        click(activity, R.id.img_arrow_top);
        assertPhotoShown(activity);
        click(activity, R.id.button_right);
        Set<String> added = picturesIn(pictures);
        added.removeAll(before);
        assertEquals(1, added.size());
        String name = added.iterator().next();
        assertTrue(name, name.matches("IMG_\\d+\\.jpg"));
        // The saved bytes must equal the shadow's JPEG exactly, so the file is written without
        // re-encoding.
        assertArrayEquals(JpegCameraShadow.lastJpeg, Files.readAllBytes(new File(pictures, name).toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("Saved:"));
        assertCameraShown(activity);
        // The shadow stopped the preview at capture, so previewing here shows the screen restarted
        // it after saving.
        assertTrue(shadowOf(cameraOf(fragmentOf(activity))).isPreviewing());

        Set<String> afterSave = picturesIn(pictures);
        click(activity, R.id.img_arrow_top);
        assertPhotoShown(activity);
        click(activity, R.id.button_left);
        // Discarding must leave the directory exactly as it was after the save.
        assertEquals(afterSave, picturesIn(pictures));
        assertCameraShown(activity);
        assertTrue(shadowOf(cameraOf(fragmentOf(activity))).isPreviewing());
    }

    /** Without a photo, the flash label and right key cycle the flash; the left key and switch label change camera. */
    @Test
    public void controlsCycleFlashAndSwitchCamera() {
        MainCameraActivity activity = grantedScreen();
        CameraFragment fragment = fragmentOf(activity);
        TextView flashLabel = activity.findViewById(R.id.txt_flash);
        // Starting from auto, each click on the flash label steps to on, off, then auto, and the
        // label text follows; row order is the cycle order.
        String[][] cycle = {{"on", "Flash On"}, {"off", "Flash Off"}, {"auto", "Flash Auto"}};
        assertEquals("auto", cameraOf(fragment).getParameters().getFlashMode());
        for (String[] step : cycle) {
            click(activity, R.id.txt_flash);
            assertEquals(step[0], fragment.mFlashMode);
            assertEquals(step[0], cameraOf(fragment).getParameters().getFlashMode());
            assertEquals(step[1], flashLabel.getText().toString());
        }
        // After the cycle ends on auto, the right key also advances the mode to on.
        click(activity, R.id.button_right);
        assertEquals("on", fragment.mFlashMode);
        assertEquals("on", cameraOf(fragment).getParameters().getFlashMode());

        // The back camera, id 0, opens first; the left key opens id 1 and the switch label returns
        // to id 0.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        click(activity, R.id.button_left);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(cameraOf(fragment)).isPreviewing());
        click(activity, R.id.txt_switch);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertCameraShown(activity);
    }
}
