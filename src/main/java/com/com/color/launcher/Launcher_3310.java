/*
 * Builds the app's home screen. onCreate inflates the layout and appends one tappable row to
 * layoutContain through addItem for each screen, in call order. It then reads the shared
 * preferences and, only when they mark a downloaded wallpaper as applied, loads that image file
 * into the background view with Glide. Each row's click listener starts the activity class it was
 * given.
 */
package com.com.color.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.com.color.launcher.camera.MainCameraActivity;
import com.com.color.launcher.packagenew.HowToOpenAppActivity;
import com.com.color.launcher.packagenew.HowToPlayGameActivity;
import com.com.color.launcher.packagenew.HowToSetActivity;
import com.com.color.launcher.packagenew.HowToTurnOffActivity;
import com.com.color.launcher.stock.StockActivity;

/**
 * The app's home and its start: one entry for each screen, over the wallpaper that StockActivity
 * applied.
 */
public class Launcher_3310 extends Activity {
    /**
     * The wallpaper screen must write to this same store name; a different name reads defaults, so
     * wallpaper_id is 0 and no image loads.
     */
    private static final String MY_PREFS_NAME = "TAI_NOKIA_LAUNCHER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_3310);
        LinearLayout layoutContain = findViewById(R.id.layoutContain);
        addItem(layoutContain, "Snake", SnakeGameAcitivity.class);
        addItem(layoutContain, "Camera", MainCameraActivity.class);
        addItem(layoutContain, "Wallpapers", StockActivity.class);
        addItem(layoutContain, "How to set Nokia launcher?", HowToSetActivity.class);
        addItem(layoutContain, "How to turn off Nokia launcher?", HowToTurnOffActivity.class);
        addItem(layoutContain, "How to play classic snake game?", HowToPlayGameActivity.class);
        addItem(layoutContain, "How to open app in launcher?", HowToOpenAppActivity.class);

        // StockActivity stores -124 and the downloaded image's path when a wallpaper is applied.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // When the key is absent the default 0 fails the check, so wallpaper_image keeps whatever
        // the layout gave it.
        if (prefs.getInt("wallpaper_id", 0) == -124) {
            ImageView wallpaper = findViewById(R.id.wallpaper_image);
            Glide.with(this).load(prefs.getString("url_image", "")).into(wallpaper);
        }
    }

    /**
     * screen is final so the anonymous listener can capture it. Margin and padding are raw pixels,
     * while the text size is in sp.
     */
    private void addItem(LinearLayout layout, String name, final Class<?> screen) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 8;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 24, 0, 24);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);
        // ARGB: black at alpha 0x99, about 60% opaque, so the wallpaper shows through each row.
        textView.setBackgroundColor(Color.parseColor("#99000000"));
        textView.setText(name);
        layout.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launcher_3310.this is needed because a plain this here is the listener, not a
                // Context.
                startActivity(new Intent(Launcher_3310.this, screen));
            }
        });
    }
}
