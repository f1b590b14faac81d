// Stand-in for the Amazon ad SDK, an ad service that is not rebuilt here.
package com.amazon.device.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Amazon ad SDK's banner view (an ad service, not rebuilt here). A load fills at
 * once with a creative of the ad size, inside an inner group, unless a test sets failure to the
 * error code to report.
 */
public final class AdLayout extends FrameLayout implements Ad {

    public static AdError.ErrorCode failure = null;

    private final AdSize adSize;
    private AdListener listener;
    private boolean autoShow = false;

    public AdLayout(Context context, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void enableAutoShow() {
        this.autoShow = true;
    }

    public boolean loadAd(AdTargetingOptions options) {
        Log.i("Amazon", "banner request geo " + options.geoLocation);
        if (failure != null) {
            this.listener.onAdFailedToLoad(this, new AdError(failure));
            return false;
        }
        float density = this.getResources().getDisplayMetrics().density;
        View creative = new View(this.getContext());
        creative.setLayoutParams(new LayoutParams(Math.round(this.adSize.width * density), Math.round(this.adSize.height * density)));
        FrameLayout container = new FrameLayout(this.getContext());
        container.addView(creative);
        container.setVisibility(this.autoShow ? VISIBLE : INVISIBLE);
        this.removeAllViews();
        this.addView(container);
        this.listener.onAdLoaded(this, new AdProperties());
        return true;
    }

    public void destroy() {
        this.removeAllViews();
        this.listener = null;
    }
}
