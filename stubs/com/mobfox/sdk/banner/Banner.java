// Stand-in for the MobFox ad SDK, an ad service that is not rebuilt here.
package com.mobfox.sdk.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.mobfox.sdk.networking.MobfoxRequestParams;

/**
 * Stand-in for the MobFox ad SDK's banner view (an ad service, not rebuilt here). load logs its
 * request and fills at once unless a test sets fill to false; an empty inventory hash is an error.
 * A click on the view reaches the listener.
 */
public final class Banner extends View {

    public static boolean fill = true;

    private final String inventoryHash;
    private final Listener listener;
    private MobfoxRequestParams params = new MobfoxRequestParams();

    public interface Listener {
        void onBannerLoaded(Banner banner);

        void onNoFill(Banner banner);

        void onBannerError(Banner banner, Exception exception);

        void onBannerClicked(Banner banner);

        void onBannerClosed(Banner banner);

        void onBannerFinished();
    }

    public Banner(Context context, int width, int height, String inventoryHash, Listener listener) {
        super(context);
        this.inventoryHash = inventoryHash;
        this.listener = listener;
        this.setMinimumWidth(width);
        this.setMinimumHeight(height);
        this.setOnClickListener(v -> this.listener.onBannerClicked(this));
    }

    public void addParams(MobfoxRequestParams params) {
        this.params = params;
    }

    public void load() {
        if (this.inventoryHash.isEmpty()) {
            this.listener.onBannerError(this, new IllegalArgumentException("empty inventory hash"));
            return;
        }
        Log.i("MobFox", "banner request " + this.params.toQuery(this.inventoryHash));
        if (fill) {
            this.listener.onBannerLoaded(this);
        } else {
            this.listener.onNoFill(this);
        }
    }
}
