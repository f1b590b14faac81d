/*
 * Runs the Criteo adapter through configure and initialize, then through a banner and an
 * interstitial, and checks the event order in a shared Recorder.
 */
package com.bribetra.sdk.criteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bribetra.sdk.Recorder;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.model.ad.BannerSize;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CriteoAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CriteoMediationAdapter adapter = new CriteoMediationAdapter();
    private final Recorder recorder = new Recorder();

    @Test
    public void bannerLoadsShowsOneViewAndPassesTheLabelFlagOnClick() throws Exception {
        this.adapter.configure(this.context, new JSONObject());
        this.adapter.initialize(this.context);
        BannerAdapter banner = this.adapter.createBannerAdapter(this.context, BannerSize.BANNER_320x50, false);
        banner.setListener(this.recorder);
        banner.setCallback(this.recorder);
        banner.setConfig(new JSONObject("{\"z\": \"42\"}"));

        banner.loadAd();
        View view = banner.getView();
        assertTrue(banner.isReady());
        // Repeated getView calls must return the same view, not a new one.
        assertSame(view, banner.getView());
        // The click must report the label flag given to createBannerAdapter, here false, hence
        // "clicked false".
        view.performClick();
        // A second loadAd on the same adapter reloads and reports loaded again, and the content
        // description names the network and the size.
        banner.loadAd();
        assertEquals("Criteo banner 320x50", banner.getView().getContentDescription());

        assertEquals(List.of("loaded", "clicked false", "loaded"), this.recorder.events);
    }

    @Test
    public void interstitialReportsShownClickedClosed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdapter interstitial = this.adapter.createInterstitialAdapter(activity);
        interstitial.setListener(this.recorder);
        interstitial.setCallback(this.recorder);
        interstitial.setConfig(new JSONObject());

        interstitial.loadAd();
        assertTrue(interstitial.isReady());
        interstitial.showAd();
        // Showing uses up the ad, so it is no longer ready, and tapping the full-screen view then
        // records clicked and closed.
        assertFalse(interstitial.isReady());
        Recorder.tapInterstitial(activity);

        assertEquals(List.of("loaded", "shown", "clicked", "closed"), this.recorder.events);
    }
}
