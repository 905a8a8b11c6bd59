package com.com.color.launcher;

public class AppConst {
    /**
     * The type (tab name or search text) that the wallpaper list is currently loading.
     */
    public static String CURRENT_TYPE_LOGO_AS_ESPORT;
}
