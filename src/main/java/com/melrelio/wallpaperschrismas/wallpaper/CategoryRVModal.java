package com.melrelio.wallpaperschrismas.wallpaper;

/**
 * A wallpaper category; HomeScreenActivity keeps a list of them that nothing fills yet.
 */
public class CategoryRVModal {
}
