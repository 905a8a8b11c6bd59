package com.com.color.launcher.camera.squarecamera;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.com.color.launcher.R;
import com.com.color.launcher.camera.MainCameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the preview of one camera on a SurfaceView. The camera is opened in onResume and released
 * in onPause. A taken picture is kept as JPEG bytes until savePhoto or deletePhoto.
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback {

    public static final String TAG = "CameraFragment";
    /**
     * One of Camera.Parameters.FLASH_MODE_AUTO, FLASH_MODE_ON and FLASH_MODE_OFF. The activity reads
     * it to label the flash text.
     */
    public String mFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
    private int mCameraId = 0;
    private Camera mCamera;
    private SurfaceHolder mSurfaceHolder;
    private byte[] mPhotoData;
    private Activity mActivity;
    private ImageView mPhoto;
    private FrameLayout mLayoutControlCamera, mLayoutControlPreview;

    public static Fragment newInstance() {
        return new CameraFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first back-facing camera is used. Without one, camera 0 is used.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mCameraId = i;
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.squarecamera__fragment_camera, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SurfaceView surfaceView = view.findViewById(R.id.camera_preview_view);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        startCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
    }

    /**
     * Cycles auto, on, off and sets the new mode on the open camera.
     */
    public void turnFlash() {
        if (mFlashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_AUTO)) {
            mFlashMode = Camera.Parameters.FLASH_MODE_ON;
        } else if (mFlashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_ON)) {
            mFlashMode = Camera.Parameters.FLASH_MODE_OFF;
        } else {
            mFlashMode = Camera.Parameters.FLASH_MODE_AUTO;
        }
        setFlashMode();
    }

    /**
     * Moves to the next camera id. Nothing happens with fewer than two cameras.
     */
    public void switchCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras < 2) {
            return;
        }
        releaseCamera();
        mCameraId = (mCameraId + 1) % numberOfCameras;
        openCamera();
    }

    /**
     * The JPEG callback keeps the bytes, shows them in photo and swaps the camera controls for the
     * preview controls. save and delete are wired to savePhoto and deletePhoto.
     */
    public void takePicture(Activity activity, ImageView photo, FrameLayout layoutControlCamera,
                            FrameLayout layoutControlPreview, TextView save, TextView delete) {
        mActivity = activity;
        mPhoto = photo;
        mLayoutControlCamera = layoutControlCamera;
        mLayoutControlPreview = layoutControlPreview;
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePhoto();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePhoto();
            }
        });
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                mPhotoData = data;
                mPhoto.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
                mPhoto.setVisibility(View.VISIBLE);
                mLayoutControlCamera.setVisibility(View.INVISIBLE);
                mLayoutControlPreview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Writes the photo to the public pictures folder. When storage permission is missing the
     * activity has requested it, and the photo stays shown until Save is tapped again.
     */
    public void savePhoto() {
        if (!((MainCameraActivity) mActivity).checkPermissonStore()) {
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(mPhotoData);
            outputStream.close();
        } catch (IOException e) {
            Log.e(TAG, "Can't save photo", e);
            return;
        }
        Toast.makeText(mActivity, "Saved: " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        showCamera();
    }

    public void deletePhoto() {
        showCamera();
    }

    private void showCamera() {
        mPhotoData = null;
        mPhoto.setVisibility(View.INVISIBLE);
        mLayoutControlPreview.setVisibility(View.INVISIBLE);
        mLayoutControlCamera.setVisibility(View.VISIBLE);
        startCameraPreview();
    }

    private void openCamera() {
        if (Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Can't open camera " + mCameraId, e);
            return;
        }
        setCameraDisplayOrientation();
        setFlashMode();
        startCameraPreview();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The preview goes to the surface once it exists. Until then surfaceCreated starts it again.
     */
    private void startCameraPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            if (mSurfaceHolder != null) {
                mCamera.setPreviewDisplay(mSurfaceHolder);
            }
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Can't start preview", e);
        }
    }

    /**
     * A camera without flash rejects the parameters. The mode is still kept for the label.
     */
    private void setFlashMode() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(mFlashMode);
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.e(TAG, "Can't set flash mode " + mFlashMode, e);
        }
    }

    /**
     * Turns the preview upright for the current display rotation.
     */
    private void setCameraDisplayOrientation() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, cameraInfo);
        int degrees = 0;
        switch (getActivity().getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        mCamera.setDisplayOrientation(result);
    }
}
