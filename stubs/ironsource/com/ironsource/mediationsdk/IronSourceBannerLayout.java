/*
 * Stand-in for the IronSource ad SDK's banner view: an empty frame that knows whether it was
 * destroyed.
 */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    boolean destroyed;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
