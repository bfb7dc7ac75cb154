/*
 * Stand-in for a class of a later Android release than the test host's (Robolectric 4.18.1 on SDK
 * 35): Robolectric's WallpaperManager shadow names it in its method types, and without it
 * WallpaperManager cannot load. Nothing uses it; a test source root only.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
