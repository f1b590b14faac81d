/*
 * Checks the Amazon adapter's normal paths under Robolectric. Banner sizes must come out in device
 * pixels, and an auto-size banner must lose its size once its layout no longer holds the ad view.
 * destroy must clear readiness and the view. The interstitial must pass prepare and report shown
 * and closed once the main looper runs.
 */
package com.bribetra.sdk.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.Recorder;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.model.AdDimension;
import com.bribetra.sdk.model.ad.BannerSize;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AmazonAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AmazonMediationAdapter adapter = new AmazonMediationAdapter();
    private final Recorder recorder = new Recorder();

    /**
     * Every banner loads with geo enabled and must be ready right after loadAd, so the load here
     * completes synchronously.
     */
    private BannerAdapter loadBanner(BannerSize size) throws Exception {
        BannerAdapter banner = this.adapter.createBannerAdapter(this.context, size, true);
        banner.setListener(this.recorder);
        banner.setConfig(new JSONObject("{\"geo\": true}"));
        banner.loadAd();
        assertTrue(banner.isReady());
        return banner;
    }

    /**
     * xhdpi doubles density: a 300x250 banner measures 600x500 pixels with a layout width of 600,
     * and BANNER_AUTO reports 640x100, which is 320x50 at this density.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void bannersTakeTheirSizeInPixelsUntilDestroyed() throws Exception {
        BannerAdapter fixed = this.loadBanner(BannerSize.BANNER_300x250);
        AdDimension size = fixed.getAdSize();
        assertEquals(List.of(600, 500, 600), List.of(size.width, size.height, fixed.getView().getLayoutParams().width));

        BannerAdapter auto = this.loadBanner(BannerSize.BANNER_AUTO);
        assertEquals("640x100", auto.getAdSize().toString());
        ViewGroup layout = (ViewGroup) auto.getView();
        // Once the layout no longer holds the original ad view, getAdSize must return null.
        layout.removeAllViews();
        layout.addView(new View(this.context));
        assertNull(auto.getAdSize());
        auto.destroy();
        assertFalse(auto.isReady());
        assertNull(auto.getView());
        // Only two load events are expected: neither the layout change nor destroy records
        // anything.
        assertEquals(List.of("loaded", "loaded"), this.recorder.events);
    }

    @Test
    public void interstitialPassesTheManifestCheckAndReportsItsDismissal() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdapter interstitial = this.adapter.createInterstitialAdapter(activity);
        interstitial.setListener(this.recorder);
        interstitial.setCallback(this.recorder);
        interstitial.prepare();
        interstitial.setConfig(new JSONObject());

        interstitial.loadAd();
        assertTrue(interstitial.isReady());
        interstitial.showAd();
        // The closed event arrives through the main looper, so the looper is run before checking
        // that closed follows shown.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded", "shown", "closed"), this.recorder.events);
    }
}
