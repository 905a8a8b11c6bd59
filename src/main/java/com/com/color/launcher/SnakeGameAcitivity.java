/*
 * Builds a full-screen game screen laid out as a phone keypad. onCreate measures the window, sizes
 * the game box, keypad panel, keyboard and title strip from the height and the height-to-width
 * ratio, and adds a GamePanel view into the game frame. Keys 2, 4, 6 and 8 and four arrow images
 * each give a short vibration and then call a GamePanel method. A private preferences file
 * supplies the title text, a call-icon set index and a theme index, and onResume reads all three
 * again so settings saved elsewhere appear when the screen returns. onRestart asks the panel to
 * reinitialise its game, and onPause clears MainThread's running flag.
 */
package com.com.color.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.com.color.launcher.logic.GamePanel;
import com.com.color.launcher.logic.MainThread;

/**
 * Keeps no game state of its own: onCreate fills every view field once, setupViews and the two
 * update methods read those fields, and the lifecycle overrides pass pause, resume and restart on
 * to the styling code and the game objects.
 */
public class SnakeGameAcitivity extends Activity {
    /**
     * Assigned in setupViews and read again in onResume, which relies on onCreate having run first
     * so the reference is set.
     */
    private TextView txtTitle;
    /**
     * Name of the private SharedPreferences file read in setupViews, onResume, updateCallIcons and
     * updateTheme under the keys phone_name, call_icon_id and theme_id; whatever saves these
     * settings must use the same file name and keys, or this screen keeps showing the defaults.
     */
    private static final String MY_PREFS_NAME = "TAI_NOKIA_LAUNCHER";
    /**
     * Window width in pixels as measured in onCreate; setupViews uses it for the keypad panel
     * width, the keyboard width and both horizontal centring offsets.
     */
    private int width;
    /**
     * Window height in pixels, reduced by the status bar height in onCreate when the screen is
     * taller than wide; every vertical size and both game-box dimensions are fractions of this
     * value.
     */
    private int height;
    /**
     * Height over width. Only the tests ratio > 1 and ratio <= 1 use it.
     */
    private float ratio;
    /**
     * Container given the same size as the game frame and centred horizontally in setupViews by an
     * explicit X offset.
     */
    private FrameLayout mDragLayer;
    /**
     * Keypad panel whose size and top margin setupViews sets and whose background updateTheme
     * replaces.
     */
    private FrameLayout t9Keypad;
    /**
     * These two keys are FrameLayouts rather than LinearLayouts; buttonNavigation gets no listener
     * and is looked up near the end of onCreate only so updateTheme can restyle it.
     */
    private FrameLayout buttonNavigation,buttonZero;
    private LinearLayout buttonCallStart,buttonThang,buttonCallEnd;
    private LinearLayout buttonOne,buttonTwo,buttonThree;
    private LinearLayout buttonFour ,buttonFive,buttonSix;
    private LinearLayout buttonSeven,buttonEight,buttonNine;
    private LinearLayout buttonStar,buttonRight,buttonLeft;
    /**
     * Image views that updateCallIcons restyles; they are looked up near the end of onCreate, just
     * before that method first runs.
     */
    private ImageView imageViewCallStart,imageViewCallEnd;
    /**
     * System vibrator used for the 10 ms pulse that comes before every call into the game panel.
     */
    private Vibrator vibe;
    /**
     * Game view built in onCreate and inserted into the layout by code rather than by XML;
     * onRestart and every direction handler use it.
     */
    private GamePanel gamePanel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the immersive flags before the layout is inflated; onResume applies them again
        // so they are set each time the screen comes back to the foreground.
        FullScreencall();
        // Constructed with this activity as its Context before setContentView; it is not part of
        // the inflated layout and only shows once it is added to layout_game further down.
        gamePanel=new GamePanel(this);
        // The layout has to be set before any findViewById call, including those inside
        // setupViews; until then every lookup returns null.
        setContentView(R.layout.snake_game);
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        width = 0;
        height = 0;

        // First estimate from DisplayMetrics, which reports the area the app may use and can be
        // smaller than the physical screen; the version branches below overwrite it when they can.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager =  getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        // The two version checks exclude each other, so exactly one refinement runs: reflection on
        // older releases, WindowMetrics from API 30 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                Point size = new Point();
                // getRealSize is called through reflection, and any exception from looking it up
                // or invoking it is swallowed, which leaves the DisplayMetrics values from above
                // in width and height.
                Display.class.getMethod("getRealSize", Point.class).invoke(defaultDisplay, size);
                width = size.x;
                height = size.y;
            } catch (Exception e) {}
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // getCurrentWindowMetrics gives the bounds of the whole window, including the areas
            // under the system bars, so width and height here are the full window size.
            final WindowMetrics metrics = windowManager.getCurrentWindowMetrics();

            final Rect bounds = metrics.getBounds();
            // width() and height() are taken from the Rect rather than its right and bottom edges,
            // so a bounds rectangle that does not start at the origin still gives the right size.
            width = bounds.width();
            height = bounds.height();
        }
        // The float cast matters: integer division of 1920 by 1080 gives 1, so a tall 1080x1920
        // screen would fail the ratio > 1 test and get the square-screen sizes.
        ratio = (float) height / width;
        // Example: 1080x1920 gives ratio 1.78, so the status bar is removed. A square or landscape
        // screen gives ratio 1 or less, so the full height is kept.
        if(ratio > 1)
        {
            // Only height shrinks; ratio was computed before this step and is never recomputed, so
            // every later ratio test sees the unreduced proportions. Example: with a 72-pixel
            // status bar, 1920 becomes 1848, the height used by the size examples further down.
            height -= getStatusBarHeight();
        }

        // Logs the final height and width, in that order, after any status bar subtraction.
        Log.d("Ratio", height + " / " + width);
        // Must run after height, width and ratio are final, because setupViews computes every size
        // from them; it also assigns txtTitle, which onResume needs.
        setupViews();
        buttonLeft = findViewById(R.id.button_left);
        // buttonEffect only adds a press animation; its touch listener returns false, so the click
        // listener set next still receives taps.
        buttonEffect(buttonLeft);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        buttonRight = findViewById(R.id.button_right);
        buttonEffect(buttonRight);
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right soft key closes this screen.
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
        buttonCallEnd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the end key opens the system screen for choosing the default home
                // app.
                Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
                startActivity(intent);
                // Returning false leaves the long press unconsumed, so releasing the key can also
                // deliver the click handled below, which finishes this screen after the settings
                // screen has been started.
                return false;
            }
        });
        buttonCallEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A normal tap on the end key closes this screen, the same as the right soft key.
                finish();
            }
        });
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


                // A 10 ms one-shot pulse at the default amplitude on API 26 and up; older releases
                // fall back to the overload that takes only a duration. The same block comes
                // before every other direction call in this class.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibe.vibrate(10);
                }
                // Key 2 and the top arrow image both call bottom2top, and keys 4, 6 and 8 pair
                // with the left, right and bottom arrows in the same way; changing one input of a
                // pair without the other makes the keypad and the arrows disagree.
                gamePanel.bottom2top(v);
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

                // Same 10 ms pulse as key 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibe.vibrate(10);
                }
                // Key 4 shares right2left with the left arrow image.
                gamePanel.right2left(v);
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

                // Same 10 ms pulse as key 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibe.vibrate(10);
                }
                // Key 6 shares left2right with the right arrow image.
                gamePanel.left2right(v);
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

                // Same 10 ms pulse as key 2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibe.vibrate(10);
                }
                // Key 8 shares top2bottom with the bottom arrow image.
                gamePanel.top2bottom(v);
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
        buttonZero.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so a long hold on key 0 does not also
                // trigger its click listener when the key is released.
                return true;
            }
        });
        buttonZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        buttonThang= findViewById(R.id.button_thang);
        buttonEffect(buttonThang);
        buttonThang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The game frame is looked up after setupViews has run and is sized with the same formulas
        // setupViews uses for the drag layer.
        FrameLayout layout_game = findViewById(R.id.layout_game);
        // Game box: the height is 0.457 of the window height and the width is ten elevenths of
        // that, all in double arithmetic before the int casts. Example with height 1848: 1848 *
        // 0.457 = 844.5, so 844 tall, and 844.5 * 10 / 11 = 767.8, so 767 wide.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(height*0.457 * 10/11) , (int)(height*0.457) );
        // Tall screens keep the 0.457 factor, and any ratio of 1 or less switches to 0.5. Example
        // for a 1920x1080 landscape window: ratio 0.5625, the height stays 1080, so the box is 540
        // tall and 490 wide.
        if(ratio>1)
        {
            layoutParams = new FrameLayout.LayoutParams((int)(height*0.457 * 10/11) , (int)(height*0.457) );
        } else  if(ratio<=1)
        {
            layoutParams = new FrameLayout.LayoutParams((int)(height*0.5 * 10/11) , (int)(height*0.5) );
        }
        // One LayoutParams instance goes to layout_game, over_rounded and gamePanel, so changing
        // its fields later would resize all three together.
        layout_game.setLayoutParams(layoutParams);

        FrameLayout frameLayout =findViewById(R.id.over_rounded);
        frameLayout.setLayoutParams(layoutParams);
        // over_rounded gets the same size as the game box but starts hidden and takes no layout
        // space.
        frameLayout.setVisibility(View.GONE);
        gamePanel.setLayoutParams(layoutParams);
        // The panel's params are set before it is added, so it fills the game box exactly.
        layout_game.addView(gamePanel);


        ImageView imgTop = findViewById(R.id.img_arrow_top);
        // textEffect attaches the same press-scale animation as buttonEffect and likewise lets the
        // click listener below receive taps.
        textEffect(imgTop);
        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibe.vibrate(10);
                }

                // The top arrow repeats key 2: a 10 ms pulse, then bottom2top.
                gamePanel.bottom2top(v);
            }
        });
        ImageView imgLeft = findViewById(R.id.img_arrow_left);
        textEffect(imgLeft);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibe.vibrate(10);
                }

                // The left arrow repeats key 4: a pulse, then right2left.
                gamePanel.right2left(v);

            }
        });
        ImageView imgRight = findViewById(R.id.img_arrow_right);
        textEffect(imgRight);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibe.vibrate(10);
                }

                // The right arrow repeats key 6: a pulse, then left2right.
                gamePanel.left2right(v);
            }
        });
        ImageView imgBot = findViewById(R.id.img_arrow_bottom);
        textEffect(imgBot);
        imgBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibe.vibrate(10);
                }

                // The bottom arrow repeats key 8: a pulse, then top2bottom.
                gamePanel.top2bottom(v);
            }
        });

        // One TextView variable is reused for the eight keypad labels; each label gets its own
        // SpannableString and two RelativeSizeSpans, which scale characters against the view's
        // text size.
        TextView textView=findViewById(R.id.text_three);
        // Span ends are exclusive: in " def 3" indices 1 to 4 cover the three letters at half
        // size, 4 to 5 covers the following space at half size, and the digit at index 5 keeps
        // full size.
        Spannable spannable = new SpannableString(" def 3");
        spannable.setSpan(new RelativeSizeSpan(1/2f), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        spannable.setSpan(new RelativeSizeSpan(0.5f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        textView.setText(spannable, TextView.BufferType.SPANNABLE);

        textView=findViewById(R.id.text_six);
        // In "mno 6" the letters at 0 to 3 are halved and the space at index 3 shrinks to 0.05,
        // which narrows the gap before the full-size digit.
        spannable = new SpannableString("mno 6");
        spannable.setSpan(new RelativeSizeSpan(1/2f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        spannable.setSpan(new RelativeSizeSpan(0.05f), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        textView.setText(spannable, TextView.BufferType.SPANNABLE);


        textView=findViewById(R.id.text_nine);
        // The four letters span 0 to 4 and the space at index 4 is scaled to 0.05; the digit keeps
        // full size.
        spannable = new SpannableString("wxyz 9");
        spannable.setSpan(new RelativeSizeSpan(1/2f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        spannable.setSpan(new RelativeSizeSpan(0.05f), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        textView.setText(spannable, TextView.BufferType.SPANNABLE);


        textView=findViewById(R.id.text_eight);
        // Labels that start with the digit reverse the layout: the digit at index 0 keeps full
        // size, the space at 1 to 2 shrinks to 0.1, and the letters from index 2 to the end are
        // halved.
        spannable = new SpannableString("8 tuv");
        spannable.setSpan(new RelativeSizeSpan(1/2f), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        spannable.setSpan(new RelativeSizeSpan(0.1f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        textView.setText(spannable, TextView.BufferType.SPANNABLE);

        textView=findViewById(R.id.text_five);
        // The space at index 1 is scaled to 0.2 here; the trailing space at index 5 lies outside
        // both spans and stays full size.
        spannable = new SpannableString("5 jkl ");
        spannable.setSpan(new RelativeSizeSpan(1/2f), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        spannable.setSpan(new RelativeSizeSpan(0.2f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        textView.setText(spannable, TextView.BufferType.SPANNABLE);

        textView=findViewById(R.id.text_four);
        // Same ranges as key 5 but with a 0.05 space; every span end has to stay within the string
        // length, since setSpan throws for indices past the end if a label is shortened.
        spannable = new SpannableString("4 ghj ");
        spannable.setSpan(new RelativeSizeSpan(1/2f), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        spannable.setSpan(new RelativeSizeSpan(0.05f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        textView.setText(spannable, TextView.BufferType.SPANNABLE);

        textView=findViewById(R.id.text_two);
        // Letters from 2 to 5 are halved and the space at index 1 shrinks to 0.05.
        spannable = new SpannableString("2 abc");
        spannable.setSpan(new RelativeSizeSpan(1/2f), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        spannable.setSpan(new RelativeSizeSpan(0.05f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        textView.setText(spannable, TextView.BufferType.SPANNABLE);

        textView=findViewById(R.id.text_seven);
        // The letter span runs from 2 to 6 because this label has four letters after the space.
        spannable = new SpannableString("7 pqsr");
        spannable.setSpan(new RelativeSizeSpan(1/2f), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        spannable.setSpan(new RelativeSizeSpan(0.1f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        textView.setText(spannable, TextView.BufferType.SPANNABLE);

        // These three lookups have to come before updateCallIcons and updateTheme below, which
        // dereference them; nothing else in onCreate touches these views.
        buttonNavigation=findViewById(R.id.frame_layout_navigation);
        imageViewCallStart=findViewById(R.id.img_call_start);
        imageViewCallEnd=findViewById(R.id.img_call_end);

        // Applies the stored styling once at creation; onResume calls both methods again, so on
        // first start each runs twice.
        updateCallIcons();
        updateTheme();
    }

    /**
     * Gives a pressed look by shrinking the view to 90% on ACTION_DOWN and restoring full scale on
     * ACTION_UP. It replaces any touch listener already on the view and returns false, so the
     * view's own click and long-click handling still runs. Its body matches buttonEffect; the
     * arrow images use this one and the keypad keys use the other.
     */
    public static void textEffect(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Scale is set on the captured view; v is the same view handed back by the
                    // event, and invalidate asks for a redraw.
                    case MotionEvent.ACTION_UP:
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        view.setScaleX(0.9f);
                        view.setScaleY(0.9f);
                        v.invalidate();

                        break;
                }
                return false;
            }
        });
    }

    /**
     * Same press animation as textEffect, applied in onCreate to every keypad key; because it
     * returns false, the click and long-click listeners attached after it keep working.
     */
    public static void buttonEffect(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        view.setScaleX(0.9f);
                        view.setScaleY(0.9f);
                        v.invalidate();

                        break;
                }
                return false;
            }
        });
    }

    /**
     * Looks up the platform dimension named status_bar_height. getIdentifier returns 0 when no
     * such resource exists, so the result stays 0 and onCreate subtracts nothing.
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
     * Hides the navigation bar in sticky immersive mode, where a swipe shows the bars briefly and
     * they then hide again. The flags are set on the decor view, so they apply to the whole
     * window.
     */
    public void FullScreencall() {
        View v = this.getWindow().getDecorView();
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    /**
     * Sizes the drag layer, keypad panel, keyboard and title strip from width, height and ratio,
     * and fills in the title. It reads fields that onCreate sets, so it must run after the
     * measuring code there. The worked sizes below assume a 1080x1848 window after the status bar
     * subtraction, and a 1920x1080 window for the landscape branch.
     */
    private void setupViews(){


        mDragLayer=findViewById(R.id.drag_layer);
        // Same dimensions as the game box in onCreate, so the container and the game frame match:
        // 767x844 in the tall example and 490x540 in landscape.
        LinearLayout.LayoutParams dragLayerLayoutParams = new LinearLayout.LayoutParams((int)(height*0.457 * 10/11) , (int)(height*0.457) );
        if(ratio>1)
        {
            dragLayerLayoutParams = new LinearLayout.LayoutParams((int)(height*0.457 * 10/11) , (int)(height*0.457) );
        } else  if(ratio<=1)
        {
            dragLayerLayoutParams = new LinearLayout.LayoutParams((int)(height*0.5 * 10/11) , (int)(height*0.5) );
        }
        mDragLayer.setLayoutParams(dragLayerLayoutParams);
        // Centres the container using (window width minus box width) / 2 in int arithmetic. Tall
        // example: (1080 - 767) / 2 = 156. Landscape: (1920 - 490) / 2 = 715.
        mDragLayer.setX((width-(int)(height*0.457 * 10/11))/2);
        if(ratio>1)
        {
            mDragLayer.setX((width-(int)(height*0.457 * 10/11))/2);
        } else  if(ratio<=1)
        {
            mDragLayer.setX((width-(int)(height*0.5 * 10/11))/2);
        }

        t9Keypad=findViewById(R.id.t9keypad);
        // The keypad panel spans the full width. height / 25 is integer division, subtracted from
        // a double. Tall example: 1848 * 0.48 = 887.04, minus 73, gives 814 tall with a 73 top
        // margin. Landscape: 540 minus 27 gives 513 with a 27 margin.
        LinearLayout.LayoutParams thirdPanelLayoutParams = new LinearLayout.LayoutParams(width,(int)(height*0.48 - height/25));
        if(ratio>1)
        {
            thirdPanelLayoutParams = new LinearLayout.LayoutParams(width,(int)(height*0.48 - height/25));
        } else  if(ratio<=1)
        {
            thirdPanelLayoutParams = new LinearLayout.LayoutParams(width,(int)(height*0.5 - height/40));
        }
        // The top margin equals the amount taken off the height, so panel plus margin stays at
        // 0.48 or 0.5 of the height: 887 or 540 pixels in the examples.
        if(ratio>1)
        {
            thirdPanelLayoutParams.topMargin = height / 25;
        } else  if(ratio<=1)
        {
            thirdPanelLayoutParams.topMargin = height / 40;
        }
        t9Keypad.setLayoutParams(thirdPanelLayoutParams);


        LinearLayout t9Keyboard = findViewById(R.id.t9keyboard);
        // The keyboard inside the panel is 96% of the width, 1036 pixels for a 1080 window. On
        // tall screens its height also loses height / 30: 887.04 - 73 - 61 = 753. In landscape it
        // is 540 - 43 = 497.
        FrameLayout.LayoutParams t9KeyboardLayoutParams = new FrameLayout.LayoutParams((int)(width*0.96), (int)(height*0.48 - height/25 - height/30));
        if(ratio>1)
        {
            t9KeyboardLayoutParams = new FrameLayout.LayoutParams((int)(width*0.96), (int)(height*0.48 - height/25 - height/30));
        } else  if(ratio<=1)
        {
            t9KeyboardLayoutParams = new FrameLayout.LayoutParams((int)(width*0.96), (int)(height*0.5 - height/25));
        }
        // Top margin inside the panel: 1848 / 50 = 36 on tall screens and 1080 / 100 = 10 in
        // landscape.
        if(ratio>1)
        {
            t9KeyboardLayoutParams.topMargin = height / 50;
        } else  if(ratio<=1)
        {
            t9KeyboardLayoutParams.topMargin = height / 100;
        }
        t9Keyboard.setLayoutParams(t9KeyboardLayoutParams);
        // The cast covers only the subtraction, and the int is then halved: (int)(1080 - 1036.8) =
        // 43, and 43 / 2 = 21, which leaves 21 pixels to the left and 23 to the right of the
        // 1036-pixel keyboard.
        t9Keyboard.setX((int)(width - (width*0.96)) / 2);



        txtTitle = findViewById(R.id.title_text);
        // The typeface is loaded from the app assets each time setupViews runs, which is once per
        // onCreate.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/nfont.ttf");
        txtTitle.setTypeface(typeface);
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // When no phone_name has been stored, the default string is shown; onResume repeats this
        // read so a name changed elsewhere appears when the screen returns.
        String name = prefs.getString("phone_name", "NOKIA");
        txtTitle.setText(name);

        LinearLayout title_layout = findViewById(R.id.title_layout);
        // The title strip is 6.3% of the height: 1848 * 0.063 = 116.4, so 116 pixels, and in
        // landscape the zero factor collapses it. In the tall example the title, game box and
        // keypad with its margin add up to 116 + 844 + 887 = 1847 of the 1848 pixels; in landscape
        // they add up to 0 + 540 + 540 = 1080.
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(width, (int)(height*0.063));
        if(ratio>1)
        {
            titleLayoutParams = new LinearLayout.LayoutParams(width, (int)(height*0.063));
        } else  if(ratio<=1)
        {
            titleLayoutParams = new LinearLayout.LayoutParams(width, (int)(height*0.000));
        }
        title_layout.setLayoutParams(titleLayoutParams);

    }

    /**
     * Chooses the call-start and call-end images from the stored call_icon_id. Values 1 to 11
     * select the numbered pair with that number, 0, which is also what getInt returns when nothing
     * is stored, selects a separate default pair, and any other value reaches default and leaves
     * both images as they were. Each listed case sets both images, so the two always come from one
     * set. It dereferences the two image fields, so it can only run after onCreate has found them.
     */
    public void updateCallIcons()
    {
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        int callIconId = prefs.getInt("call_icon_id", 0);//0 is the default value.
        switch (callIconId)
        {
            // Example: a stored 4 sets ic_call_start_4 and ic_call_end_4.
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
            // Because 0 is the getInt fallback, this pair shows on a fresh install.
            case 0:
                imageViewCallStart.setBackgroundResource(R.drawable.ic_phone_call_end);
                imageViewCallEnd.setBackgroundResource(R.drawable.ic_phone_red);
                break;
            // Values outside 0 to 11 change nothing, so the images keep whatever backgrounds they
            // already had.
            default:
                break;
        }



    }

    /**
     * Applies one theme to the keypad: each case gives the same seventeen key views one button
     * drawable and gives the t9Keypad panel the matching background drawable. The stored index and
     * the drawable number differ: index 0 uses set 1, index 1 uses set 25, index 24 uses set 2,
     * and each index from 2 to 23 uses the next number up, so 5 uses theme_button_6. Any other
     * index reaches default and leaves every background unchanged. A new theme needs a new case
     * that lists all eighteen views.
     */
    public void updateTheme()
    {
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // getInt returns 0 when theme_id was never stored, which selects the case 0 set.
        int themeId = prefs.getInt("theme_id", 0);//0 is the default value.
        switch (themeId)
        {
            // Index 1 maps to set 25 rather than to set 2.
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
            // Index 24 maps to set 2, the number that index 1 would otherwise have taken.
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
            // From index 2 through 23, each index n uses set n + 1: here 2 gives theme_button_3
            // and theme_background_3.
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
            // Index 10 gives set 11, following the n + 1 rule.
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
            // Index 23 gives set 24, the last case on the n + 1 rule.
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
            // The default theme, chosen by the getInt fallback on a fresh install, uses set 1.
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
                t9Keypad.setBackgroundResource(R.drawable.theme_background_1);
                break;
            // Indices outside 0 to 24 change nothing, so every view keeps its current background.
            default:
                break;
        }
    }

    /**
     * Runs after onCreate and each time the screen returns. It reads the stored name, theme and
     * call icons again, so changes saved while this screen was in the background show at once, and
     * it reapplies the immersive flags. It relies on txtTitle and the view fields assigned in
     * onCreate. updateTheme and updateCallIcons touch different views, so their order here does
     * not matter.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Uses the same file, key and default as setupViews.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        String name = prefs.getString("phone_name", "NOKIA");
        txtTitle.setText(name);
        FullScreencall();
        updateTheme();
        updateCallIcons();
    }

    /**
     * Called only when the stopped activity becomes visible again, not on first launch, so a fresh
     * start never calls initGame here. The panel is reinitialised before super.onRestart and
     * before the onStart and onResume that follow it.
     */
    @Override
    public void onRestart() {

        // when the game's activity is restarted, the game restarts
        if (gamePanel != null)
            gamePanel.initGame();

        super.onRestart();
    }
    @Override
    protected void onPause() {
        MainThread.setRunning(false);
        super.onPause();
    }
}
