package com.com.color.launcher.stock;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtil {
    public static String PATH_DOWNLOAD;
    public static String URL_SERVER;

    /**
     * Downloads go under the app's files folder. The server's base address is the manifest's
     * "wallpaper_server" meta-data, e.g. "http://127.0.0.1:8391/".
     */
    public AppUtil(Context context) {
        PATH_DOWNLOAD = context.getFilesDir().getAbsolutePath() + "/wallpaper";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            URL_SERVER = info.metaData.getString("wallpaper_server");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The folder of one item's download, named after nameZip without its extension, e.g.
     * "space1.jpg" gives PATH_DOWNLOAD + "/space1".
     */
    public static String getPath_source_effect(String link, String nameZip) {
        String name = nameZip;
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        return PATH_DOWNLOAD + "/" + name;
    }

    public static String get_type_sticker_server() {
        return URL_SERVER + "types";
    }

    public static String get_search_server() {
        return URL_SERVER + "search";
    }
}
