package com.bribetra.sdk.mobfox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.Recorder;
import com.bribetra.sdk.mediation.banner.BannerAd;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.model.format.BannerSize;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobFoxAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MobFoxMediationAdapter adapter = new MobFoxMediationAdapter();
    /**
     * Collects load-listener and callback events as strings in arrival order, and every test
     * compares its events list against one exact sequence.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void loadSettings() throws Exception {
        this.adapter.loadSettings(this.context, new JSONObject("{\"ih\": \"hash\"}"));
    }

    private BannerAd loadAutoBanner() throws Exception {
        BannerAd banner = this.adapter.createBanner(this.context, BannerSize.BANNER_AUTO, true);
        banner.setParameters(new JSONObject());
        banner.setLoadListener(this.recorder);
        banner.setCallback(this.recorder);
        banner.load();
        return banner;
    }

    @Test
    public void phoneBannerLoadsAt320x50AndPassesTheAutoloadFlagOnClick() throws Exception {
        BannerAd banner = this.loadAutoBanner();
        assertTrue(banner.isLoaded());
        assertEquals("320x50", banner.getSize().toString());
        banner.getView().performClick();

        assertEquals(List.of("loaded", "clicked true"), this.recorder.events);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    public void largeScreenBannerIs728x90() throws Exception {
        assertEquals("728x90", this.loadAutoBanner().getSize().toString());
    }

    @Test
    public void interstitialPassesTheIntegrationCheckAndReportsShownClickedClosed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd interstitial = this.adapter.createInterstitial(activity);
        interstitial.setParameters(new JSONObject());
        interstitial.setLoadListener(this.recorder);
        interstitial.setCallback(this.recorder);
        interstitial.checkIntegration();

        interstitial.load();
        assertTrue(interstitial.isLoaded());
        interstitial.show();
        // Show consumes the loaded ad, so isLoaded must turn false before any tap.
        assertFalse(interstitial.isLoaded());
        Recorder.tapInterstitial(activity);

        assertEquals(List.of("loaded", "shown", "clicked", "closed"), this.recorder.events);
    }

    @Test
    public void consentStringReachesEveryRequest() throws Exception {
        this.adapter.getConsentHandler().setConsentString("CONSENT");
        this.loadAutoBanner();
        InterstitialAd interstitial = this.adapter.createInterstitial(Robolectric.buildActivity(Activity.class).setup().get());
        interstitial.load();

        List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag("MobFox");
        // One banner request and one interstitial request, each logging one entry.
        assertEquals(2, requests.size());
        for (ShadowLog.LogItem request : requests) {
            assertTrue(request.msg, request.msg.endsWith("s=hash&gdpr=1&gdpr_consent=CONSENT"));
        }
    }
}
