package com.com.color.launcher.stock;

/**
 * One wallpaper of the server's search.
 */
public class PixalData {
    public String url_thumb;
    public String url_image;
    public String url_website;
}
