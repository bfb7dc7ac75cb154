package com.melrelio.wallpaperschrismas;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * The app's use of IronSource: counts wallpaper taps for the interstitial, loads interstitials and
 * places banners.
 */
public class AdsIronSource {
    /** Wallpaper taps so far; every third one goes through the interstitial. */
    public static int check = 0;

    public static void getIncrement() {
        check++;
    }

    public static void LoadInterstitial() {
        IronSource.loadInterstitial();
    }

    public static IronSourceBannerLayout ShowBanner(FrameLayout container, Activity activity) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity);
        container.addView(banner);
        IronSource.loadBanner(banner);
        return banner;
    }
}
