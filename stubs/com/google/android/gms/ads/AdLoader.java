// Stand-in for the Google Mobile Ads SDK class, which no registry here serves; the app shows no ads.
package com.google.android.gms.ads;

public class AdLoader {
}
