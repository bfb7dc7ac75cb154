package com.melrelio.wallpaperschrismas;

/**
 * Addresses of the two JSON endpoints; each can be pointed elsewhere with the system property of
 * the same name.
 */
public class Constant {
    public static String WallpaperApi = System.getProperty("WallpaperApi", "http://localhost:8080/wallpapers");
    public static String adsApi = System.getProperty("adsApi", "https://mocki.io/v1/59da3592-fd4a-4e45-9167-24bc704f27bb");
}
