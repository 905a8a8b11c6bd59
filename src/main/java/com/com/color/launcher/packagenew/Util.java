/*
 * Builds views for layouts made in code, each placed in a FrameLayout parent through the private
 * helper setParams, which gives the view FrameLayout layout params with the width, the height, a
 * fixed gravity, and x, y as margins. The create* factories differ only in the view class and the
 * gravity they pass, and several of them pass the same gravity. addButtonColorText also sets the
 * card colour. Two small helpers sit beside them: one applies a text style on any API level, and
 * one checks a path for an existing file.
 */
package com.com.color.launcher.packagenew;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.File;

/**
 * View helpers for layouts built in code. Every create* method takes x, y as margins from the
 * sides its gravity names; for a horizontally centred view x is the left margin, so a negative x
 * moves it left of centre. For a bottom aligned view y is the bottom margin.
 */
public class Util {

    public static FrameLayout createFrameTopCenter(Context context, int x, int y, int width, int height) {
        return setParams(new FrameLayout(context), x, y, width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public static FrameLayout createFrameBottomCenter(Context context, int x, int y, int width, int height) {
        // Example in a parent 300 wide: x = -40 and width 100 give a left edge of (300 - 100) / 2
        // - 40 = 60, and y = 20 puts the bottom edge 20 above the parent's bottom.
        return setParams(new FrameLayout(context), x, y, width, height, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static FrameLayout createFrameCenter(Context context, int x, int y, int width, int height) {
        // Here y is a top margin, so it moves the view down from centre: height 100 and y = 30 in
        // a parent 400 tall give a top of (400 - 100) / 2 + 30 = 180.
        return setParams(new FrameLayout(context), x, y, width, height, Gravity.CENTER);
    }

    /**
     * Top edge, centred across the width.
     */
    public static FrameLayout createFrameTop(Context context, int x, int y, int width, int height) {
        // Same gravity as createFrameTopCenter, so both give the same layout.
        return setParams(new FrameLayout(context), x, y, width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public static ImageView createImageViewLeftTOP(Context context, int x, int y, int width, int height) {
        return setParams(new ImageView(context), x, y, width, height, Gravity.LEFT | Gravity.TOP);
    }

    public static ImageView createImageViewCenterTop(Context context, int x, int y, int width, int height) {
        return setParams(new ImageView(context), x, y, width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public static ImageView createImageViewLeftCenter(Context context, int x, int y, int width, int height) {
        return setParams(new ImageView(context), x, y, width, height, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Left edge, centred in the height, as for an icon in a title bar.
     */
    public static ImageView createImageViewLeft(Context context, int x, int y, int width, int height) {
        // Same gravity as createImageViewLeftCenter, so both give the same layout.
        return setParams(new ImageView(context), x, y, width, height, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public static ImageView createImageViewTopCenter(Context context, int x, int y, int width, int height) {
        // Same gravity as createImageViewCenterTop, so both give the same layout.
        return setParams(new ImageView(context), x, y, width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public static TextView createTextViewCenter(Context context, int x, int y, int width, int height) {
        return setParams(new TextView(context), x, y, width, height, Gravity.CENTER);
    }

    public static TextView createTextViewTopCener(Context context, int x, int y, int width, int height) {
        return setParams(new TextView(context), x, y, width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public static CardView createCardViewCenter(Context context, int x, int y, int width, int height) {
        return setParams(new CardView(context), x, y, width, height, Gravity.CENTER);
    }

    /**
     * A centred card filled with the given colour.
     */
    public static CardView addButtonColorText(Context context, int x, int y, int width, int height, int color) {
        // With gravity CENTER, x and y shift the card from the parent's centre, as in
        // createCardViewCenter.
        CardView cardView = setParams(new CardView(context), x, y, width, height, Gravity.CENTER);
        cardView.setCardBackgroundColor(color);
        return cardView;
    }

    public static void setTextAppearance(TextView _text, Context context, int _style) {
        // The one-argument setTextAppearance exists only from API 23 (M), so older versions need
        // the form that takes a Context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            _text.setTextAppearance(context, _style);
        } else {
            _text.setTextAppearance(_style);
        }
    }

    public static boolean checkExitFile(String path) {
        // True for a file or a folder at path; a null path throws NullPointerException from the
        // File constructor.
        return new File(path).exists();
    }

    /**
     * Returns the same view with its own type, so callers keep the concrete class. Only the left
     * margin and one vertical margin are set, and the right margin and the other vertical margin
     * stay 0. The params are FrameLayout ones, so the view is meant for a FrameLayout parent.
     */
    private static <T extends View> T setParams(T view, int x, int y, int width, int height, int gravity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = gravity;
        params.leftMargin = x;
        // Only a bottom gravity reads y as a bottom margin; top and centre gravities read it as a
        // top margin.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            params.bottomMargin = y;
        } else {
            params.topMargin = y;
        }
        view.setLayoutParams(params);
        return view;
    }
}
