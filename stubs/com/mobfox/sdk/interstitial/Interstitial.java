// Stand-in for the MobFox ad SDK, an ad service that is not rebuilt here.
package com.mobfox.sdk.interstitial;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mobfox.sdk.networking.MobfoxRequestParams;

/**
 * Stand-in for the MobFox ad SDK's interstitial (an ad service, not rebuilt here). load logs its
 * request and fills at once; an empty inventory hash fails it. show puts a full-screen ad view over
 * the activity; a click on it is reported, then the ad closes.
 */
public final class Interstitial {

    private final Activity activity;
    private final String inventoryHash;
    private InterstitialListener listener;
    private MobfoxRequestParams params = new MobfoxRequestParams();
    private boolean loaded = false;

    public Interstitial(Activity activity, String inventoryHash) {
        this.activity = activity;
        this.inventoryHash = inventoryHash;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParams(MobfoxRequestParams params) {
        this.params = params;
    }

    public void load() {
        if (this.inventoryHash.isEmpty()) {
            this.listener.onInterstitialFailed("empty inventory hash");
            return;
        }
        Log.i("MobFox", "interstitial request " + this.params.toQuery(this.inventoryHash));
        this.loaded = true;
        this.listener.onInterstitialLoaded(this);
    }

    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        View ad = new View(this.activity);
        ad.setOnClickListener(v -> {
            this.listener.onInterstitialClicked();
            ((ViewGroup) v.getParent()).removeView(v);
            this.listener.onInterstitialClosed();
        });
        this.activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.listener.onInterstitialShown();
    }
}
