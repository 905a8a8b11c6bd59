// Stand-in for the Google Mobile Ads SDK class, which no registry here serves; the app shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    int width;
    int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The given width and a plain banner height of 50.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
