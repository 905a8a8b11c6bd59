package com.com.color.launcher.stock;

import android.app.Activity;
import android.app.ProgressDialog;

public class DialogLoading {

    /**
     * A new, not yet shown dialog with a horizontal bar out of 100. With flag false the bar is
     * indeterminate and shows no percentage.
     */
    public static ProgressDialog getNewProcess_Have_percent(Activity activity, String message, boolean flag) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setIndeterminate(!flag);
        return dialog;
    }
}
