/*
 * Shows a full-screen camera screen laid out as a phone keypad. onCreate measures the display,
 * sizes the keypad and title area from that size, and styles the keys from saved preferences. It
 * then attaches a CameraFragment and wires the soft keys to it, right away below Android M and
 * otherwise once camera permission is held. Permission can be granted later through
 * onRequestPermissionsResult, so the creation Bundle is kept in a field for setCameraWidget. The
 * visibility of the preview control layout acts as the mode switch: hidden means live camera
 * (flash, switch, capture), visible means a taken photo waits to be saved or deleted.
 */
package com.com.color.launcher.camera;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.com.color.launcher.R;
import com.com.color.launcher.camera.squarecamera.CameraFragment;
import com.com.color.launcher.camera.squarecamera.SquareImageView;

/**
 * Activity that owns the keypad views and hands camera actions to a CameraFragment. It reads its
 * look (theme, call icons, title text) from one SharedPreferences file on create and again on
 * every resume.
 */
public class MainCameraActivity extends AppCompatActivity {

    /**
     * Creation Bundle kept so the asynchronous camera-permission callback can pass the same Bundle
     * to setCameraWidget as onCreate would have. Assigned in onCreate before the permission check
     * runs, so it is already set when the callback arrives.
     */
    Bundle savedInstanceState;
    /**
     * Incremented each time the camera permission is denied in onRequestPermissionsResult; no
     * other shown code reads it.
     */
    int count = 0;
    /**
     * Screen height divided by width, computed before the status bar is subtracted. Values above
     * 1.0 select the portrait sizing branches in onCreate and setupViews; 1.0 or less selects the
     * landscape ones.
     */
    private float ratio;
    /**
     * Screen size in pixels, public and static, so every instance writes the same pair. onCreate
     * resets both to 0 and refills them before setupViews and the capture-button sizing read them.
     * In portrait, height no longer equals the full screen height once the status bar height is
     * subtracted.
     */
    public static int width, height;
    /**
     * Keypad keys; each is given a press-scale touch effect and a theme background in updateTheme,
     * which reads all of them and so must run after they are looked up.
     */
    private LinearLayout buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven,
            buttonEight, buttonNine, buttonStar, buttonThang, buttonCallStart, buttonCallEnd, buttonRight;
    /**
     * Same view as switchButton (both are R.id.button_left); the click listener set on it in
     * onCreate is replaced when setCameraWidget runs.
     */
    LinearLayout buttonLeft;
    private FrameLayout buttonZero;
    private FrameLayout buttonNavigation;
    private ImageView imageViewCallStart, imageViewCallEnd;
    /**
     * Name of the SharedPreferences file read by updateTheme, updateCallIcons, setupViews and
     * onResume; the keys used in it are "theme_id", "call_icon_id" and "phone_name".
     */
    private static final String MY_PREFS_NAME = "TAI_NOKIA_LAUNCHER";
    /**
     * Assigned in setupViews, not onCreate directly; updateTheme sets its background, so
     * setupViews must run before the first updateTheme call.
     */
    private FrameLayout t9Keypad;
    /**
     * Frame sized and centred horizontally by setupViews from the adjusted screen height.
     */
    private FrameLayout mDragLayer;
    /**
     * Title view; set in setupViews and written again in onResume, which relies on setupViews
     * having run in onCreate first.
     */
    private TextView txtTitle;
    // For check permission
    final int REQUEST_CODE_ASK_PERMISSIONS_CAMERA = 290;
    /**
     * Request codes that tell the two permission answers apart in onRequestPermissionsResult; the
     * two values must stay different or the switch there cannot separate them.
     */
    final int REQUEST_CODE_ASK_PERMISSIONS_STORE = 289;
    /**
     * Set to true when a check finds the matching permission granted on Android M or later; tempCa
     * is also set when the camera grant arrives in the callback.
     */
    boolean tempCa, tempStore;
    /**
     * capture is the same view as the top arrow (R.id.img_arrow_top), so it keeps that arrow's
     * press-scale effect; capture_text is a separate shutter icon.
     */
    ImageView capture_text, capture;
    /**
     * save and deelete are handed to CameraFragment.takePicture together with the preview views;
     * swith_camera and flash are text controls whose listeners are added in setCameraWidget.
     */
    TextView deelete, save, swith_camera, flash;
    /**
     * Aliases of the left and right soft keys (button_left and button_right), looked up again so
     * setCameraWidget can give them camera actions.
     */
    LinearLayout switchButton, turnFlash;
    /**
     * layoutControlPreview starts invisible; its visibility is what every dual-purpose listener in
     * setCameraWidget tests to decide between live-camera and photo-review behaviour.
     */
    FrameLayout layoutControlCamera, layoutControlPreview;
    /**
     * Image view for the taken photo; hidden at start and handed to takePicture.
     */
    SquareImageView photoPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Window features must be requested before any content is added; any exception thrown
            // here is swallowed, so the screen continues with whatever title state the window
            // already has.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
        // Set before setContentView so the views inflated from camera_activity take their
        // attributes from this theme.
        setTheme(R.style.squarecamera__CameraFullScreenTheme);
        // Hides the navigation bar in immersive mode; onResume calls this again whenever the
        // activity returns.
        FullScreencall();
        setContentView(R.layout.camera_activity);
        // Fit size = screen size
        width = 0;
        height = 0;

        // First pass uses DisplayMetrics, which can leave out system decoration areas; the
        // version-specific blocks below overwrite these numbers when they succeed.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // Below Android R, getRealSize is looked up and called by reflection to get the full
        // physical size. If the lookup or call throws, the exception is swallowed and the
        // DisplayMetrics values stay in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception e) {
            }
        }
        // On Android R and later, the current window bounds replace both earlier measurements.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            final Rect bounds = metrics.getBounds();
            width = bounds.width();
            height = bounds.height();
        }
        // Example: a 1080 by 2340 portrait screen gives ratio 2340 / 1080 ≈ 2.17, so the portrait
        // branches apply; the same screen in landscape gives 1080 / 2340 ≈ 0.46. The float cast
        // keeps the division from truncating to an integer.
        ratio = (float) height / width;
        // Only portrait loses the status bar. Example: height 2340 with a 63-pixel status bar
        // leaves 2277 for the layout, while ratio keeps the unadjusted 2.17.
        if (ratio > 1.0f) {
            height -= getStatusBarHeight();
        }
        Log.d("Ratio", height + " / " + width);
        // Must follow the measurement above, because every size and offset in setupViews is
        // computed from width, height and ratio.
        setupViews();
        // buttonEffect installs only a touch listener that returns false, so the click listener
        // set next still fires; this empty click listener is replaced in setCameraWidget.
        buttonLeft = findViewById(R.id.button_left);
        buttonEffect(buttonLeft);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Finishing here only lasts until setCameraWidget attaches the camera, which replaces this
        // listener on the same view with the flash/save action.
        buttonRight = findViewById(R.id.button_right);
        buttonEffect(buttonRight);
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonCallStart = findViewById(R.id.button_call_start);
        buttonEffect(buttonCallStart);
        buttonCallStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonCallEnd = findViewById(R.id.button_call_end);
        buttonEffect(buttonCallEnd);
        // Long-pressing opens the system home-app settings. Returning false leaves the press
        // unconsumed, so on release the click listener below also fires and finishes this
        // activity.
        buttonCallEnd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent settingsIntent = new Intent(Settings.ACTION_HOME_SETTINGS);
                startActivity(settingsIntent);
                return false;
            }
        });
        // A short tap closes the screen; this listener stays in place because setCameraWidget
        // never touches this key.
        buttonCallEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The digit, star and hash keys get the press-scale feedback and an empty click listener,
        // so pressing them shows the animation but triggers no action.
        buttonOne = findViewById(R.id.button_one);
        buttonEffect(buttonOne);
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        buttonTwo = findViewById(R.id.button_two);
        buttonEffect(buttonTwo);
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonThree = findViewById(R.id.button_three);
        buttonEffect(buttonThree);
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        buttonFour = findViewById(R.id.button_four);
        buttonEffect(buttonFour);
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonFive = findViewById(R.id.button_five);
        buttonEffect(buttonFive);
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonSix = findViewById(R.id.button_six);
        buttonEffect(buttonSix);
        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonSeven = findViewById(R.id.button_seven);
        buttonEffect(buttonSeven);
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonEight = findViewById(R.id.button_eight);
        buttonEffect(buttonEight);
        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonNine = findViewById(R.id.button_nine);
        buttonEffect(buttonNine);
        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonStar = findViewById(R.id.button_star);
        buttonEffect(buttonStar);
        buttonStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonZero = findViewById(R.id.button_zero);
        buttonEffect(buttonZero);
        // Returning true consumes the long press, so releasing after a long press on this key does
        // not also deliver the empty click below.
        buttonZero.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        buttonZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonThang = findViewById(R.id.button_thang);
        buttonEffect(buttonThang);
        buttonThang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        // textEffect gives the arrows the same scale feedback as the keys. This top arrow is also
        // the capture field, and its empty click listener is replaced in setCameraWidget.
        ImageView arrow_top = findViewById(R.id.img_arrow_top);
        textEffect(arrow_top);
        arrow_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The left, right and bottom arrows keep the press effect but have no action.
        ImageView arrow_left = findViewById(R.id.img_arrow_left);
        textEffect(arrow_left);
        arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageView arrow_right = findViewById(R.id.img_arrow_right);
        textEffect(arrow_right);
        arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageView arrow_bottom = findViewById(R.id.img_arrow_bottom);
        textEffect(arrow_bottom);
        arrow_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each key label below is one string with RelativeSizeSpans: letters at half size and the
        // gap next to the digit shrunk so they sit close together. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at a span's edges out of that span.
        TextView textView;
        Spannable span;

        textView = findViewById(R.id.text_three);
        span = new SpannableString("  yt 3");
        // In "  yt 3", the span from index 1 to 4 halves the second space and both letters, and
        // the span from 4 to 5 halves the space before the digit. Index 0 and the digit keep full
        // size.
        span.setSpan(new RelativeSizeSpan(0.5f), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.5f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView = findViewById(R.id.text_six);
        // In "mno 6", indices 0 to 3 are the three letters at half size, and index 3 to 4 is the
        // space shrunk to 5 percent, so the digit at index 4 sits almost against the letters.
        span = new SpannableString("mno 6");
        span.setSpan(new RelativeSizeSpan(0.5f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.05f), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView = findViewById(R.id.text_nine);
        // In "wxyz 9", indices 0 to 4 halve the four letters, and the space at index 4 is cut to 5
        // percent before the full-size digit at index 5.
        span = new SpannableString("wxyz 9");
        span.setSpan(new RelativeSizeSpan(0.5f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.05f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView = findViewById(R.id.text_eight);
        // Here the digit comes first: index 0 is the full-size digit, the space at index 1 is
        // shrunk to 10 percent, and indices 2 to 5 halve the three letters.
        span = new SpannableString("8 tuv");
        span.setSpan(new RelativeSizeSpan(0.5f), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.1f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView = findViewById(R.id.text_five);
        // Digit at index 0 at full size, space at index 1 at 20 percent, letters at indices 2 to 4
        // at half size. The trailing space at index 5 is outside both spans, so it keeps full
        // size.
        span = new SpannableString("5 jkl ");
        span.setSpan(new RelativeSizeSpan(0.5f), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.2f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView = findViewById(R.id.text_four);
        // Same pattern as the key above, except the space after the digit is cut to 5 percent; the
        // trailing space at index 5 again keeps full size.
        span = new SpannableString("4 ghj ");
        span.setSpan(new RelativeSizeSpan(0.5f), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.05f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView = findViewById(R.id.text_two);
        // String length is 5, so the half-size span from 2 to 5 covers the two letters and the
        // trailing space; the space at index 1 is shrunk to 5 percent.
        span = new SpannableString("2 fb ");
        span.setSpan(new RelativeSizeSpan(0.5f), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.05f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView = findViewById(R.id.text_one);
        // The two leading spaces and the digit at index 2 are unspanned, the space at index 3 is
        // cut to 5 percent, and indices 4 to 10 halve the six letters that end the string.
        span = new SpannableString("  1 tiktok");
        span.setSpan(new RelativeSizeSpan(0.5f), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.05f), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        textView = findViewById(R.id.text_seven);
        // Digit at index 0, space at index 1 at 10 percent, and the four letters at indices 2 to 6
        // at half size.
        span = new SpannableString("7 pqsr");
        span.setSpan(new RelativeSizeSpan(0.5f), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.1f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);

        // Looked up before updateTheme runs, because updateTheme sets this frame's background
        // along with the keys.
        buttonNavigation = findViewById(R.id.frame_layout_navigation);

        imageViewCallStart = findViewById(R.id.img_call_start);
        imageViewCallEnd = findViewById(R.id.img_call_end);

        // Theme and icon backgrounds come from preferences and are applied once here; onResume
        // applies them again so changes saved elsewhere appear on return.
        updateTheme();
        updateCallIcons();

        // These resolve to the same left and right soft keys as buttonLeft and buttonRight, so any
        // listener set through them replaces the one set earlier on that view.
        switchButton = findViewById(R.id.button_left);
        turnFlash = findViewById(R.id.button_right);
        layoutControlCamera = findViewById(R.id.layoutControl);
        layoutControlPreview = findViewById(R.id.layoutControlPreview);
        // Starting hidden puts every dual-purpose key into live-camera mode; takePicture receives
        // this layout and the preview image, so showing them afterwards is left to the fragment.
        layoutControlPreview.setVisibility(View.INVISIBLE);
        photoPreview = findViewById(R.id.photo);
        photoPreview.setVisibility(View.INVISIBLE);
        // Same view as arrow_top, so the press-scale touch listener stays; only its click listener
        // changes later.
        capture = findViewById(R.id.img_arrow_top);
        save = findViewById(R.id.txt_save);
        deelete = findViewById(R.id.txt_delete);
        capture_text = findViewById(R.id.txt_capture);

        capture_text.setBackgroundResource(R.drawable.camera);
        capture_text.setColorFilter(Color.WHITE);
        // Square icon one tenth of the screen width: on a 1080-pixel-wide screen, (int) (1080 *
        // 0.1) gives 108 by 108 pixels, pinned to the bottom centre of its FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (width * 0.1), (int) (width * 0.1));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        capture_text.setLayoutParams(params);

        swith_camera = findViewById(R.id.txt_switch);
        flash = findViewById(R.id.txt_flash);
        // Stored before the permission check because, if the check has to ask the user,
        // setCameraWidget is only called later from onRequestPermissionsResult, which has no other
        // way to reach this Bundle.
        this.savedInstanceState = savedInstanceState;
        // On M and later, the camera is attached now only if permission is already held; otherwise
        // checkPermissonCamera has just requested it and the fragment is attached in the callback.
        // Older versions grant permissions at install, so the camera is attached right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissonCamera()) {
                setCameraWidget(savedInstanceState);
            }
        } else {
            setCameraWidget(savedInstanceState);
        }
    }

    /**
     * Checks camera permission first and storage second, returning false at the first one missing
     * after issuing a request for it. The camera fragment is attached and true returned only when
     * both are held.
     */
    public boolean checkPermisson(Bundle savedInstanceState) {
        if (!checkPermissonCamera()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_ASK_PERMISSIONS_CAMERA);
            }
            return false;
        }
        if (!checkPermissonStore()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSIONS_STORE);
            }
            return false;
        }

        setCameraWidget(savedInstanceState);
        return true;
    }

    /**
     * Returns true below Android M without touching tempStore. On M and later, a missing storage
     * permission triggers a request and returns false; the user's answer arrives in
     * onRequestPermissionsResult under the storage request code.
     */
    public boolean checkPermissonStore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CODE_ASK_PERMISSIONS_STORE);

                }
                return false;
            }
            tempStore = true;
        }

        return true;
    }

    /**
     * Same pattern as the storage check but for the camera. Because it requests permission itself
     * when it is missing, onCreate can just test the result: false means a request is pending and
     * the camera will be attached from the callback if it is granted.
     */
    public boolean checkPermissonCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            REQUEST_CODE_ASK_PERMISSIONS_CAMERA);
                }
                return false;
            }
            tempCa = true;
        }

        return true;
    }

    /**
     * Shows a toast and opens the system details screen for this app's package so the user can
     * grant permissions there. FLAG_ACTIVITY_NEW_TASK is required because the activity is started
     * from the application context rather than from this activity.
     */
    public void openAppSettings() {
        Toast.makeText(this, "Please grant Permission to use app", Toast.LENGTH_SHORT).show();
        Uri packageUri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Handles the answers to the requests made by the check methods. A grant of camera permission
     * is the point where the camera is attached when onCreate could not do it; a denial of either
     * permission closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the first result is read, since each request here asks for a single permission. An
        // empty result array is ignored entirely, which leaves the screen open with no camera
        // attached.
        if (grantResults.length > 0) {

            switch (requestCode) {
                // Storage grant only shows a toast telling the user to press Save again; nothing
                // is retried automatically. Denial finishes the activity.
                case REQUEST_CODE_ASK_PERMISSIONS_STORE:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Storege was granted. Please tap 'Save'", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Storege Permission Denied", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                // Grant sets tempCa and attaches the camera using the Bundle stored in onCreate,
                // so a restored fragment is reused just as it would have been had permission
                // already been held.
                case REQUEST_CODE_ASK_PERMISSIONS_CAMERA:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        tempCa = true;
                        setCameraWidget(savedInstanceState);
                    } else {
                        Toast.makeText(this, "Camera Permission Denied", Toast.LENGTH_SHORT).show();
                        // finish only schedules the activity to close, so the counter increment
                        // after it still runs.
                        finish();
                        count++;
                    }
                    break;
                default:
                    // Codes that do not belong to this screen are passed to the superclass so
                    // fragments or other components can receive their own results.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
            }
        }
    }

    /**
     * Attaches (or reuses) the CameraFragment and then binds every camera control to that one
     * instance. The listeners capture the local cameraFragment, so they keep pointing at the
     * fragment chosen during this call; calling this again rebinds them to whatever fragment that
     * call chooses.
     */
    public void setCameraWidget(Bundle savedInstanceState) {
        FrameLayout container = findViewById(R.id.fragment_container);
        // After recreation the fragment manager restores what was in the container, and the
        // controls are wired to that fragment. A new one is only added when none was restored.
        // replace rather than add keeps a second call from stacking fragments in fragment_container.
        CameraFragment restored = savedInstanceState == null ? null
                : (CameraFragment) getSupportFragmentManager().findFragmentByTag(CameraFragment.TAG);
        // CameraFragment.newInstance's return value is cast to CameraFragment; the cast is needed
        // because the listeners below call camera methods that exist only on that type.
        CameraFragment cameraFragment = restored != null ? restored : (CameraFragment) CameraFragment.newInstance();
        if (restored == null) {
            try {
                // No transaction is started once the activity is finishing, for example after a
                // permission denial has already called finish.
                if (!isFinishing()) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, cameraFragment, CameraFragment.TAG)
                            .commit();
                }
            } catch (Exception e) {
                // If the transaction throws, the screen shows a toast, finishes and returns before
                // any listener is set, so no control is left bound to a fragment that was never
                // added.
                Toast.makeText(this, "Camera is busy", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        // Right soft key, two modes. While the preview controls are hidden it cycles the flash;
        // once a photo is shown it saves the photo. Example: tap after capture, with the preview
        // layout VISIBLE, goes to savePhoto.
        turnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutControlPreview.getVisibility() != View.VISIBLE) {
                    cameraFragment.turnFlash();
                } else {
                    cameraFragment.savePhoto();
                }
            }
        });
        // Left soft key, two modes: switches between cameras in live mode and deletes the shown
        // photo in preview mode.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutControlPreview.getVisibility() != View.VISIBLE) {
                    cameraFragment.switchCamera();
                } else {
                    cameraFragment.deletePhoto();
                }
            }
        });

        // Unlike the left key, this text control switches the camera whatever the preview state
        // is.
        swith_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraFragment.switchCamera();
            }
        });

        // After turnFlash changes the fragment's flash mode, the label is rebuilt from mFlashMode.
        // The comparison ignores case, so "AUTO" and "auto" both show "Flash Auto"; any other
        // value leaves the previous label text.
        flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraFragment.turnFlash();
                if (cameraFragment.mFlashMode.equalsIgnoreCase("auto")) {
                    flash.setText("Flash Auto");
                } else if (cameraFragment.mFlashMode.equalsIgnoreCase("on")) {
                    flash.setText("Flash On");

                } else if (cameraFragment.mFlashMode.equalsIgnoreCase("off")) {
                    flash.setText("Flash Off");
                }
            }
        });

        // The top arrow only captures while the preview controls are hidden, so a press during
        // photo review does nothing. The activity and the preview, control and button views are
        // handed over so the fragment can show the result.
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutControlPreview.getVisibility() != View.VISIBLE) {
                    cameraFragment.takePicture(MainCameraActivity.this, photoPreview
                            , layoutControlCamera, layoutControlPreview, save, deelete);
                }
            }
        });

        // The shutter icon calls takePicture without checking the preview state, unlike the top
        // arrow above.
        capture_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraFragment.takePicture(MainCameraActivity.this, photoPreview
                        , layoutControlCamera, layoutControlPreview, save, deelete);
            }
        });

    }

    /**
     * Picks a matching pair of call-start and call-end icons from the saved "call_icon_id",
     * defaulting to 0 when unset. Any value outside 0 to 11 matches no case, so both images keep
     * whatever backgrounds they already had.
     */
    public void updateCallIcons() {
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        int call_icon_id = prefs.getInt("call_icon_id", 0);
        switch (call_icon_id) {
            // Index 0 uses two drawables of its own; indices 1 to 11 map to the numbered start and
            // end icons with the same number, for example 5 to ic_call_start_5 and ic_call_end_5.
            case 0:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_phone_call_end);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_phone_red);
                break;
            case 1:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_1);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_1);
                break;
            case 2:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_2);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_2);
                break;
            case 3:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_3);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_3);
                break;
            case 4:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_4);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_4);
                break;
            case 5:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_5);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_5);
                break;
            case 6:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_6);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_6);
                break;
            case 7:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_7);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_7);
                break;
            case 8:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_8);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_8);
                break;
            case 9:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_9);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_9);
                break;
            case 10:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_10);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_10);
                break;
            case 11:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_call_start_11);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_call_end_11);
                break;
        }
    }

    /**
     * Applies one button drawable to every key, the soft keys and the navigation frame, plus a
     * matching background drawable to the keypad, chosen by the saved "theme_id" (default 0). A
     * value outside 0 to 24 matches no case and changes nothing. It reads t9Keypad and
     * buttonNavigation, so setupViews and the view lookups in onCreate must run first.
     */
    public void updateTheme() {
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        int theme_id = prefs.getInt("theme_id", 0);
        switch (theme_id) {
            // The drawable number is not always the index plus one. Index 0 uses set 1, index 1
            // uses set 25, indices 2 to 23 use index plus one (for example 5 uses set 6), and
            // index 24 uses set 2.
            case 0:
                buttonOne.setBackgroundResource(R.drawable.theme_button_1);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_1);
                buttonThree.setBackgroundResource(R.drawable.theme_button_1);
                buttonFour.setBackgroundResource(R.drawable.theme_button_1);
                buttonFive.setBackgroundResource(R.drawable.theme_button_1);
                buttonSix.setBackgroundResource(R.drawable.theme_button_1);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_1);
                buttonEight.setBackgroundResource(R.drawable.theme_button_1);
                buttonNine.setBackgroundResource(R.drawable.theme_button_1);
                buttonStar.setBackgroundResource(R.drawable.theme_button_1);
                buttonZero.setBackgroundResource(R.drawable.theme_button_1);
                buttonThang.setBackgroundResource(R.drawable.theme_button_1);
                buttonThang.setBackgroundResource(R.drawable.theme_button_1);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_1);
                buttonRight.setBackgroundResource(R.drawable.theme_button_1);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_1);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_1);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_1);
                // The keypad frame takes the background drawable of the same set as the buttons,
                // so each theme changes the key face and the panel behind it together.
                t9Keypad.setBackgroundResource(R.drawable.theme_background_1);

                break;
            case 1:
                buttonOne.setBackgroundResource(R.drawable.theme_button_25);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_25);
                buttonThree.setBackgroundResource(R.drawable.theme_button_25);
                buttonFour.setBackgroundResource(R.drawable.theme_button_25);
                buttonFive.setBackgroundResource(R.drawable.theme_button_25);
                buttonSix.setBackgroundResource(R.drawable.theme_button_25);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_25);
                buttonEight.setBackgroundResource(R.drawable.theme_button_25);
                buttonNine.setBackgroundResource(R.drawable.theme_button_25);
                buttonStar.setBackgroundResource(R.drawable.theme_button_25);
                buttonZero.setBackgroundResource(R.drawable.theme_button_25);
                buttonThang.setBackgroundResource(R.drawable.theme_button_25);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_25);
                buttonRight.setBackgroundResource(R.drawable.theme_button_25);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_25);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_25);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_25);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_25);

                break;
            case 2:
                buttonOne.setBackgroundResource(R.drawable.theme_button_3);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_3);
                buttonThree.setBackgroundResource(R.drawable.theme_button_3);
                buttonFour.setBackgroundResource(R.drawable.theme_button_3);
                buttonFive.setBackgroundResource(R.drawable.theme_button_3);
                buttonSix.setBackgroundResource(R.drawable.theme_button_3);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_3);
                buttonEight.setBackgroundResource(R.drawable.theme_button_3);
                buttonNine.setBackgroundResource(R.drawable.theme_button_3);
                buttonStar.setBackgroundResource(R.drawable.theme_button_3);
                buttonZero.setBackgroundResource(R.drawable.theme_button_3);
                buttonThang.setBackgroundResource(R.drawable.theme_button_3);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_3);
                buttonRight.setBackgroundResource(R.drawable.theme_button_3);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_3);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_3);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_3);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_3);

                break;

            case 3:
                buttonOne.setBackgroundResource(R.drawable.theme_button_4);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_4);
                buttonThree.setBackgroundResource(R.drawable.theme_button_4);
                buttonFour.setBackgroundResource(R.drawable.theme_button_4);
                buttonFive.setBackgroundResource(R.drawable.theme_button_4);
                buttonSix.setBackgroundResource(R.drawable.theme_button_4);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_4);
                buttonEight.setBackgroundResource(R.drawable.theme_button_4);
                buttonNine.setBackgroundResource(R.drawable.theme_button_4);
                buttonStar.setBackgroundResource(R.drawable.theme_button_4);
                buttonZero.setBackgroundResource(R.drawable.theme_button_4);
                buttonThang.setBackgroundResource(R.drawable.theme_button_4);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_4);
                buttonRight.setBackgroundResource(R.drawable.theme_button_4);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_4);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_4);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_4);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_4);

                break;


            case 4:
                buttonOne.setBackgroundResource(R.drawable.theme_button_5);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_5);
                buttonThree.setBackgroundResource(R.drawable.theme_button_5);
                buttonFour.setBackgroundResource(R.drawable.theme_button_5);
                buttonFive.setBackgroundResource(R.drawable.theme_button_5);
                buttonSix.setBackgroundResource(R.drawable.theme_button_5);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_5);
                buttonEight.setBackgroundResource(R.drawable.theme_button_5);
                buttonNine.setBackgroundResource(R.drawable.theme_button_5);
                buttonStar.setBackgroundResource(R.drawable.theme_button_5);
                buttonZero.setBackgroundResource(R.drawable.theme_button_5);
                buttonThang.setBackgroundResource(R.drawable.theme_button_5);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_5);
                buttonRight.setBackgroundResource(R.drawable.theme_button_5);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_5);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_5);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_5);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_5);

                break;
            case 5:
                buttonOne.setBackgroundResource(R.drawable.theme_button_6);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_6);
                buttonThree.setBackgroundResource(R.drawable.theme_button_6);
                buttonFour.setBackgroundResource(R.drawable.theme_button_6);
                buttonFive.setBackgroundResource(R.drawable.theme_button_6);
                buttonSix.setBackgroundResource(R.drawable.theme_button_6);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_6);
                buttonEight.setBackgroundResource(R.drawable.theme_button_6);
                buttonNine.setBackgroundResource(R.drawable.theme_button_6);
                buttonStar.setBackgroundResource(R.drawable.theme_button_6);
                buttonZero.setBackgroundResource(R.drawable.theme_button_6);
                buttonThang.setBackgroundResource(R.drawable.theme_button_6);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_6);
                buttonRight.setBackgroundResource(R.drawable.theme_button_6);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_6);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_6);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_6);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_6);

                break;

            case 6:
                buttonOne.setBackgroundResource(R.drawable.theme_button_7);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_7);
                buttonThree.setBackgroundResource(R.drawable.theme_button_7);
                buttonFour.setBackgroundResource(R.drawable.theme_button_7);
                buttonFive.setBackgroundResource(R.drawable.theme_button_7);
                buttonSix.setBackgroundResource(R.drawable.theme_button_7);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_7);
                buttonEight.setBackgroundResource(R.drawable.theme_button_7);
                buttonNine.setBackgroundResource(R.drawable.theme_button_7);
                buttonStar.setBackgroundResource(R.drawable.theme_button_7);
                buttonZero.setBackgroundResource(R.drawable.theme_button_7);
                buttonThang.setBackgroundResource(R.drawable.theme_button_7);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_7);
                buttonRight.setBackgroundResource(R.drawable.theme_button_7);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_7);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_7);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_7);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_7);

                break;
            case 7:
                buttonOne.setBackgroundResource(R.drawable.theme_button_8);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_8);
                buttonThree.setBackgroundResource(R.drawable.theme_button_8);
                buttonFour.setBackgroundResource(R.drawable.theme_button_8);
                buttonFive.setBackgroundResource(R.drawable.theme_button_8);
                buttonSix.setBackgroundResource(R.drawable.theme_button_8);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_8);
                buttonEight.setBackgroundResource(R.drawable.theme_button_8);
                buttonNine.setBackgroundResource(R.drawable.theme_button_8);
                buttonStar.setBackgroundResource(R.drawable.theme_button_8);
                buttonZero.setBackgroundResource(R.drawable.theme_button_8);
                buttonThang.setBackgroundResource(R.drawable.theme_button_8);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_8);
                buttonRight.setBackgroundResource(R.drawable.theme_button_8);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_8);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_8);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_8);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_8);
                break;
            case 8:
                buttonOne.setBackgroundResource(R.drawable.theme_button_9);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_9);
                buttonThree.setBackgroundResource(R.drawable.theme_button_9);
                buttonFour.setBackgroundResource(R.drawable.theme_button_9);
                buttonFive.setBackgroundResource(R.drawable.theme_button_9);
                buttonSix.setBackgroundResource(R.drawable.theme_button_9);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_9);
                buttonEight.setBackgroundResource(R.drawable.theme_button_9);
                buttonNine.setBackgroundResource(R.drawable.theme_button_9);
                buttonStar.setBackgroundResource(R.drawable.theme_button_9);
                buttonZero.setBackgroundResource(R.drawable.theme_button_9);
                buttonThang.setBackgroundResource(R.drawable.theme_button_9);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_9);
                buttonRight.setBackgroundResource(R.drawable.theme_button_9);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_9);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_9);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_9);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_9);
                break;
            case 9:
                buttonOne.setBackgroundResource(R.drawable.theme_button_10);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_10);
                buttonThree.setBackgroundResource(R.drawable.theme_button_10);
                buttonFour.setBackgroundResource(R.drawable.theme_button_10);
                buttonFive.setBackgroundResource(R.drawable.theme_button_10);
                buttonSix.setBackgroundResource(R.drawable.theme_button_10);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_10);
                buttonEight.setBackgroundResource(R.drawable.theme_button_10);
                buttonNine.setBackgroundResource(R.drawable.theme_button_10);
                buttonStar.setBackgroundResource(R.drawable.theme_button_10);
                buttonZero.setBackgroundResource(R.drawable.theme_button_10);
                buttonThang.setBackgroundResource(R.drawable.theme_button_10);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_10);
                buttonRight.setBackgroundResource(R.drawable.theme_button_10);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_10);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_10);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_10);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_10);
                break;
            case 10:
                buttonOne.setBackgroundResource(R.drawable.theme_button_11);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_11);
                buttonThree.setBackgroundResource(R.drawable.theme_button_11);
                buttonFour.setBackgroundResource(R.drawable.theme_button_11);
                buttonFive.setBackgroundResource(R.drawable.theme_button_11);
                buttonSix.setBackgroundResource(R.drawable.theme_button_11);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_11);
                buttonEight.setBackgroundResource(R.drawable.theme_button_11);
                buttonNine.setBackgroundResource(R.drawable.theme_button_11);
                buttonStar.setBackgroundResource(R.drawable.theme_button_11);
                buttonZero.setBackgroundResource(R.drawable.theme_button_11);
                buttonThang.setBackgroundResource(R.drawable.theme_button_11);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_11);
                buttonRight.setBackgroundResource(R.drawable.theme_button_11);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_11);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_11);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_11);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_11);
                break;
            case 11:
                buttonOne.setBackgroundResource(R.drawable.theme_button_12);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_12);
                buttonThree.setBackgroundResource(R.drawable.theme_button_12);
                buttonFour.setBackgroundResource(R.drawable.theme_button_12);
                buttonFive.setBackgroundResource(R.drawable.theme_button_12);
                buttonSix.setBackgroundResource(R.drawable.theme_button_12);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_12);
                buttonEight.setBackgroundResource(R.drawable.theme_button_12);
                buttonNine.setBackgroundResource(R.drawable.theme_button_12);
                buttonStar.setBackgroundResource(R.drawable.theme_button_12);
                buttonZero.setBackgroundResource(R.drawable.theme_button_12);
                buttonThang.setBackgroundResource(R.drawable.theme_button_12);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_12);
                buttonRight.setBackgroundResource(R.drawable.theme_button_12);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_12);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_12);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_12);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_12);
                break;
            case 12:
                buttonOne.setBackgroundResource(R.drawable.theme_button_13);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_13);
                buttonThree.setBackgroundResource(R.drawable.theme_button_13);
                buttonFour.setBackgroundResource(R.drawable.theme_button_13);
                buttonFive.setBackgroundResource(R.drawable.theme_button_13);
                buttonSix.setBackgroundResource(R.drawable.theme_button_13);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_13);
                buttonEight.setBackgroundResource(R.drawable.theme_button_13);
                buttonNine.setBackgroundResource(R.drawable.theme_button_13);
                buttonStar.setBackgroundResource(R.drawable.theme_button_13);
                buttonZero.setBackgroundResource(R.drawable.theme_button_13);
                buttonThang.setBackgroundResource(R.drawable.theme_button_13);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_13);
                buttonRight.setBackgroundResource(R.drawable.theme_button_13);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_13);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_13);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_13);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_13);
                break;
            case 13:
                buttonOne.setBackgroundResource(R.drawable.theme_button_14);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_14);
                buttonThree.setBackgroundResource(R.drawable.theme_button_14);
                buttonFour.setBackgroundResource(R.drawable.theme_button_14);
                buttonFive.setBackgroundResource(R.drawable.theme_button_14);
                buttonSix.setBackgroundResource(R.drawable.theme_button_14);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_14);
                buttonEight.setBackgroundResource(R.drawable.theme_button_14);
                buttonNine.setBackgroundResource(R.drawable.theme_button_14);
                buttonStar.setBackgroundResource(R.drawable.theme_button_14);
                buttonZero.setBackgroundResource(R.drawable.theme_button_14);
                buttonThang.setBackgroundResource(R.drawable.theme_button_14);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_14);
                buttonRight.setBackgroundResource(R.drawable.theme_button_14);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_14);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_14);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_14);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_14);
                break;
            case 14:
                buttonOne.setBackgroundResource(R.drawable.theme_button_15);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_15);
                buttonThree.setBackgroundResource(R.drawable.theme_button_15);
                buttonFour.setBackgroundResource(R.drawable.theme_button_15);
                buttonFive.setBackgroundResource(R.drawable.theme_button_15);
                buttonSix.setBackgroundResource(R.drawable.theme_button_15);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_15);
                buttonEight.setBackgroundResource(R.drawable.theme_button_15);
                buttonNine.setBackgroundResource(R.drawable.theme_button_15);
                buttonStar.setBackgroundResource(R.drawable.theme_button_15);
                buttonZero.setBackgroundResource(R.drawable.theme_button_15);
                buttonThang.setBackgroundResource(R.drawable.theme_button_15);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_15);
                buttonRight.setBackgroundResource(R.drawable.theme_button_15);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_15);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_15);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_15);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_15);
                break;
            case 15:
                buttonOne.setBackgroundResource(R.drawable.theme_button_16);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_16);
                buttonThree.setBackgroundResource(R.drawable.theme_button_16);
                buttonFour.setBackgroundResource(R.drawable.theme_button_16);
                buttonFive.setBackgroundResource(R.drawable.theme_button_16);
                buttonSix.setBackgroundResource(R.drawable.theme_button_16);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_16);
                buttonEight.setBackgroundResource(R.drawable.theme_button_16);
                buttonNine.setBackgroundResource(R.drawable.theme_button_16);
                buttonStar.setBackgroundResource(R.drawable.theme_button_16);
                buttonZero.setBackgroundResource(R.drawable.theme_button_16);
                buttonThang.setBackgroundResource(R.drawable.theme_button_16);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_16);
                buttonRight.setBackgroundResource(R.drawable.theme_button_16);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_16);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_16);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_16);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_16);
                break;
            case 16:
                buttonOne.setBackgroundResource(R.drawable.theme_button_17);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_17);
                buttonThree.setBackgroundResource(R.drawable.theme_button_17);
                buttonFour.setBackgroundResource(R.drawable.theme_button_17);
                buttonFive.setBackgroundResource(R.drawable.theme_button_17);
                buttonSix.setBackgroundResource(R.drawable.theme_button_17);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_17);
                buttonEight.setBackgroundResource(R.drawable.theme_button_17);
                buttonNine.setBackgroundResource(R.drawable.theme_button_17);
                buttonStar.setBackgroundResource(R.drawable.theme_button_17);
                buttonZero.setBackgroundResource(R.drawable.theme_button_17);
                buttonThang.setBackgroundResource(R.drawable.theme_button_17);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_17);
                buttonRight.setBackgroundResource(R.drawable.theme_button_17);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_17);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_17);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_17);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_17);
                break;
            case 17:
                buttonOne.setBackgroundResource(R.drawable.theme_button_18);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_18);
                buttonThree.setBackgroundResource(R.drawable.theme_button_18);
                buttonFour.setBackgroundResource(R.drawable.theme_button_18);
                buttonFive.setBackgroundResource(R.drawable.theme_button_18);
                buttonSix.setBackgroundResource(R.drawable.theme_button_18);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_18);
                buttonEight.setBackgroundResource(R.drawable.theme_button_18);
                buttonNine.setBackgroundResource(R.drawable.theme_button_18);
                buttonStar.setBackgroundResource(R.drawable.theme_button_18);
                buttonZero.setBackgroundResource(R.drawable.theme_button_18);
                buttonThang.setBackgroundResource(R.drawable.theme_button_18);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_18);
                buttonRight.setBackgroundResource(R.drawable.theme_button_18);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_18);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_18);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_18);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_18);
                break;
            case 18:
                buttonOne.setBackgroundResource(R.drawable.theme_button_19);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_19);
                buttonThree.setBackgroundResource(R.drawable.theme_button_19);
                buttonFour.setBackgroundResource(R.drawable.theme_button_19);
                buttonFive.setBackgroundResource(R.drawable.theme_button_19);
                buttonSix.setBackgroundResource(R.drawable.theme_button_19);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_19);
                buttonEight.setBackgroundResource(R.drawable.theme_button_19);
                buttonNine.setBackgroundResource(R.drawable.theme_button_19);
                buttonStar.setBackgroundResource(R.drawable.theme_button_19);
                buttonZero.setBackgroundResource(R.drawable.theme_button_19);
                buttonThang.setBackgroundResource(R.drawable.theme_button_19);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_19);
                buttonRight.setBackgroundResource(R.drawable.theme_button_19);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_19);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_19);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_19);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_19);
                break;
            case 19:
                buttonOne.setBackgroundResource(R.drawable.theme_button_20);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_20);
                buttonThree.setBackgroundResource(R.drawable.theme_button_20);
                buttonFour.setBackgroundResource(R.drawable.theme_button_20);
                buttonFive.setBackgroundResource(R.drawable.theme_button_20);
                buttonSix.setBackgroundResource(R.drawable.theme_button_20);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_20);
                buttonEight.setBackgroundResource(R.drawable.theme_button_20);
                buttonNine.setBackgroundResource(R.drawable.theme_button_20);
                buttonStar.setBackgroundResource(R.drawable.theme_button_20);
                buttonZero.setBackgroundResource(R.drawable.theme_button_20);
                buttonThang.setBackgroundResource(R.drawable.theme_button_20);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_20);
                buttonRight.setBackgroundResource(R.drawable.theme_button_20);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_20);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_20);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_20);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_20);
                break;
            case 20:
                buttonOne.setBackgroundResource(R.drawable.theme_button_21);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_21);
                buttonThree.setBackgroundResource(R.drawable.theme_button_21);
                buttonFour.setBackgroundResource(R.drawable.theme_button_21);
                buttonFive.setBackgroundResource(R.drawable.theme_button_21);
                buttonSix.setBackgroundResource(R.drawable.theme_button_21);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_21);
                buttonEight.setBackgroundResource(R.drawable.theme_button_21);
                buttonNine.setBackgroundResource(R.drawable.theme_button_21);
                buttonStar.setBackgroundResource(R.drawable.theme_button_21);
                buttonZero.setBackgroundResource(R.drawable.theme_button_21);
                buttonThang.setBackgroundResource(R.drawable.theme_button_21);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_21);
                buttonRight.setBackgroundResource(R.drawable.theme_button_21);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_21);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_21);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_21);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_21);
                break;
            case 21:
                buttonOne.setBackgroundResource(R.drawable.theme_button_22);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_22);
                buttonThree.setBackgroundResource(R.drawable.theme_button_22);
                buttonFour.setBackgroundResource(R.drawable.theme_button_22);
                buttonFive.setBackgroundResource(R.drawable.theme_button_22);
                buttonSix.setBackgroundResource(R.drawable.theme_button_22);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_22);
                buttonEight.setBackgroundResource(R.drawable.theme_button_22);
                buttonNine.setBackgroundResource(R.drawable.theme_button_22);
                buttonStar.setBackgroundResource(R.drawable.theme_button_22);
                buttonZero.setBackgroundResource(R.drawable.theme_button_22);
                buttonThang.setBackgroundResource(R.drawable.theme_button_22);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_22);
                buttonRight.setBackgroundResource(R.drawable.theme_button_22);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_22);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_22);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_22);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_22);
                break;
            case 22:
                buttonOne.setBackgroundResource(R.drawable.theme_button_23);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_23);
                buttonThree.setBackgroundResource(R.drawable.theme_button_23);
                buttonFour.setBackgroundResource(R.drawable.theme_button_23);
                buttonFive.setBackgroundResource(R.drawable.theme_button_23);
                buttonSix.setBackgroundResource(R.drawable.theme_button_23);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_23);
                buttonEight.setBackgroundResource(R.drawable.theme_button_23);
                buttonNine.setBackgroundResource(R.drawable.theme_button_23);
                buttonStar.setBackgroundResource(R.drawable.theme_button_23);
                buttonZero.setBackgroundResource(R.drawable.theme_button_23);
                buttonThang.setBackgroundResource(R.drawable.theme_button_23);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_23);
                buttonRight.setBackgroundResource(R.drawable.theme_button_23);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_23);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_23);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_23);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_23);
                break;
            case 23:
                buttonOne.setBackgroundResource(R.drawable.theme_button_24);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_24);
                buttonThree.setBackgroundResource(R.drawable.theme_button_24);
                buttonFour.setBackgroundResource(R.drawable.theme_button_24);
                buttonFive.setBackgroundResource(R.drawable.theme_button_24);
                buttonSix.setBackgroundResource(R.drawable.theme_button_24);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_24);
                buttonEight.setBackgroundResource(R.drawable.theme_button_24);
                buttonNine.setBackgroundResource(R.drawable.theme_button_24);
                buttonStar.setBackgroundResource(R.drawable.theme_button_24);
                buttonZero.setBackgroundResource(R.drawable.theme_button_24);
                buttonThang.setBackgroundResource(R.drawable.theme_button_24);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_24);
                buttonRight.setBackgroundResource(R.drawable.theme_button_24);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_24);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_24);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_24);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_24);
                break;
            case 24:
                buttonOne.setBackgroundResource(R.drawable.theme_button_2);
                buttonTwo.setBackgroundResource(R.drawable.theme_button_2);
                buttonThree.setBackgroundResource(R.drawable.theme_button_2);
                buttonFour.setBackgroundResource(R.drawable.theme_button_2);
                buttonFive.setBackgroundResource(R.drawable.theme_button_2);
                buttonSix.setBackgroundResource(R.drawable.theme_button_2);
                buttonSeven.setBackgroundResource(R.drawable.theme_button_2);
                buttonEight.setBackgroundResource(R.drawable.theme_button_2);
                buttonNine.setBackgroundResource(R.drawable.theme_button_2);
                buttonStar.setBackgroundResource(R.drawable.theme_button_2);
                buttonZero.setBackgroundResource(R.drawable.theme_button_2);
                buttonThang.setBackgroundResource(R.drawable.theme_button_2);
                buttonCallEnd.setBackgroundResource(R.drawable.theme_button_2);
                buttonRight.setBackgroundResource(R.drawable.theme_button_2);
                buttonNavigation.setBackgroundResource(R.drawable.theme_button_2);
                buttonCallStart.setBackgroundResource(R.drawable.theme_button_2);
                buttonLeft.setBackgroundResource(R.drawable.theme_button_2);
                t9Keypad.setBackgroundResource(R.drawable.theme_background_2);
                break;
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, in which case the method returns 0 and onCreate subtracts nothing.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Scales the view to 90 percent on press and back to full size on release. Returning false
     * leaves the event unconsumed, so the view's click and long-click handling still runs; a view
     * holds a single touch listener, so calling this replaces any earlier one.
     */
    public static void textEffect(final View pView) {
        pView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pView.setScaleX(0.9f);
                        pView.setScaleY(0.9f);
                        pView.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        pView.setScaleX(1f);
                        pView.setScaleY(1f);
                        pView.invalidate();
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Same scale-on-press behaviour as textEffect, used for the keypad keys; the two are kept as
     * separate methods with identical bodies.
     */
    public static void buttonEffect(final View pView) {
        pView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pView.setScaleX(0.9f);
                        pView.setScaleY(0.9f);
                        pView.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        pView.setScaleX(1f);
                        pView.setScaleY(1f);
                        pView.invalidate();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Combines SYSTEM_UI_FLAG_IMMERSIVE with HIDE_NAVIGATION so the navigation bar stays hidden
     * while the user interacts. The flags live on the decor view, which is why onResume calls this
     * again whenever the activity returns.
     */
    public void FullScreencall() {
        View v = this.getWindow().getDecorView();
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Sizes the keypad regions from the measured width, height and ratio. Portrait sizes follow
     * the status-bar-adjusted height, and landscape uses slightly different fractions. The title
     * is also filled from preferences here. The initial LayoutParams in each block equal the
     * portrait branch, so if ratio is NaN (both sizes zero) and neither comparison holds, the
     * portrait sizes are used.
     */
    private void setupViews() {

        mDragLayer = findViewById(R.id.drag_layer);
        // Frame is 10/11 as wide as it is tall. Portrait example with height 2277: 2277 * 0.457 =
        // 1040.589 gives height 1040, and 1040.589 * 10 / 11 ≈ 945.99 gives width 945. Landscape
        // with height 1080 uses 0.5: height 540, width 490.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (height * 0.457 * 10 / 11), (int) (height * 0.457));
        if (ratio > 1.0f) {
            layoutParams = new LinearLayout.LayoutParams((int) (height * 0.457 * 10 / 11), (int) (height * 0.457));
        } else if (ratio <= 1.0f) {
            layoutParams = new LinearLayout.LayoutParams((int) (height * 0.5 * 10 / 11), (int) (height * 0.5));
        }
        mDragLayer.setLayoutParams(layoutParams);
        // Centres the frame horizontally. The subtraction and halving are integer arithmetic, so
        // odd gaps drop half a pixel: (1080 - 945) / 2 = 67 in portrait, (2340 - 490) / 2 = 925 in
        // landscape.
        mDragLayer.setX((width - (int) (height * 0.457 * 10 / 11)) / 2);
        if (ratio > 1.0f) {
            mDragLayer.setX((width - (int) (height * 0.457 * 10 / 11)) / 2);
        } else if (ratio <= 1.0f) {
            mDragLayer.setX((width - (int) (height * 0.5 * 10 / 11)) / 2);
        }
        t9Keypad = findViewById(R.id.t9keypad);
        // Keypad panel spans the full width. Portrait with height 2277: 2277 * 0.48 = 1092.96,
        // minus 2277 / 25 = 91 (integer division), gives 1001. Landscape with height 1080: 540
        // minus 1080 / 40 = 27 gives 513.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width, (int) (height * 0.48 - (height / 25)));
        if (ratio > 1.0f) {
            layoutParams2 = new LinearLayout.LayoutParams(width, (int) (height * 0.48 - (height / 25)));
        } else if (ratio <= 1.0f) {
            layoutParams2 = new LinearLayout.LayoutParams(width, (int) (height * 0.5 - (height / 40)));
        }
        // The top margin reuses the value subtracted from the panel height (91 in the portrait
        // example, 27 in landscape), so the margin plus the panel stays within the same share of
        // the screen.
        if (ratio > 1.0f) {
            layoutParams2.topMargin = height / 25;
        } else {
            layoutParams2.topMargin = height / 40;
        }
        t9Keypad.setLayoutParams(layoutParams2);


        LinearLayout t9KeypadLayout = findViewById(R.id.t9keyboard);
        // Inner keyboard is 96 percent of the width and shorter than its panel. Portrait with
        // width 1080, height 2277: width 1036, height 1092.96 - 91 - 75 = 926.96, truncated to
        // 926. Landscape with width 2340, height 1080: width 2246, height 540 - 43 = 497.
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams((int) (width * 0.96), (int) (height * 0.48 - (height / 25) - height / 30));
        if (ratio > 1.0f) {
            layoutParams3 = new FrameLayout.LayoutParams((int) (width * 0.96), (int) (height * 0.48 - (height / 25) - height / 30));
        } else if (ratio <= 1.0f) {
            layoutParams3 = new FrameLayout.LayoutParams((int) (width * 0.96), (int) (height * 0.5 - (height / 25)));
        }
        // Portrait margin 2277 / 50 = 45; landscape margin 1080 / 100 = 10. Both use integer
        // division.
        if (ratio > 1.0f) {
            layoutParams3.topMargin = height / 50;
        } else {
            layoutParams3.topMargin = height / 100;
        }
        t9KeypadLayout.setLayoutParams(layoutParams3);

        // Centres the keyboard in the leftover 4 percent. The cast truncates before the division:
        // (int) (1080 - 1036.8) = 43, and 43 / 2 = 21 as an integer.
        t9KeypadLayout.setX((int) (width - (width * 0.96)) / 2);

        txtTitle = findViewById(R.id.title_text);
        // Loads a custom typeface from the app's assets for the title text.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "font/nfont.ttf");
        txtTitle.setTypeface(myFont);
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Uses a fixed default name when "phone_name" has never been saved; onResume repeats this
        // read so a name changed elsewhere appears on return.
        String phone_name = prefs.getString("phone_name", "NOKIA");
        txtTitle.setText(phone_name);

        LinearLayout titleLayout = findViewById(R.id.title_layout);
        // Title bar height is 6.3 percent of the adjusted height in portrait (2277 * 0.063 ≈ 143
        // pixels). In landscape the height is 0, which collapses the title area.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width, (int) (height * 0.063));
        if (ratio > 1.0f) {
            layoutParams1 = new LinearLayout.LayoutParams(width, (int) (height * 0.063));
        } else if (ratio <= 1.0f) {
            layoutParams1 = new LinearLayout.LayoutParams(width, (int) (height * 0.0));
        }
        titleLayout.setLayoutParams(layoutParams1);


    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        String phone_name = prefs.getString("phone_name", "NOKIA");
        txtTitle.setText(phone_name);
        FullScreencall();
        updateTheme();
        updateCallIcons();
    }
}
