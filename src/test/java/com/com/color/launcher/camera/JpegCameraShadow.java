/*
 * Robolectric shadow for Camera.takePicture: it encodes a red 8x8 bitmap as JPEG and keeps the
 * bytes in lastJpeg. It then calls only the jpeg callback, synchronously and with the real Camera
 * object; the shutter and raw callbacks are not called.
 */
package com.com.color.launcher.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/** Hands the JPEG callback real JPEG bytes, which Robolectric's camera does not, and stops the preview as a device does. */
@Implements(Camera.class)
public class JpegCameraShadow extends ShadowCamera {

    /**
     * Static, so tests can compare a saved file against the last bytes delivered; each capture
     * overwrites it.
     */
    static byte[] lastJpeg;

    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback jpeg) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        lastJpeg = out.toByteArray();
        stopPreview();
        jpeg.onPictureTaken(lastJpeg, camera);
    }
}
