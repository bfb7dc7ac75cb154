/*
 * Stand-in for the IronSource ad SDK, which no registry here serves: only the members this app
 * calls. There is no ad network behind it, so banners stay empty and no interstitial is ever
 * ready, unless a test's own call to makeInterstitialReady readies one.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity) {
        return new IronSourceBannerLayout(activity);
    }

    /** No ad network answers, so the banner stays empty. */
    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
    }

    /** No ad network answers, so no interstitial becomes ready. */
    public static void loadInterstitial() {
    }

    /** For tests only: stands for an ad network that has delivered an interstitial. */
    public static void makeInterstitialReady() {
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Uses up the ready ad; it opens and is closed on the main thread's next turn. */
    public static void showInterstitial() {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdOpened();
                    interstitialListener.onInterstitialAdClosed();
                }
            }
        });
    }
}
