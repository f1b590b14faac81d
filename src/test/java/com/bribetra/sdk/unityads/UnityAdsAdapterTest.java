package com.bribetra.sdk.unityads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.Recorder;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.bribetra.sdk.model.consent.ConsentStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UnityAdsMediationAdapter adapter = new UnityAdsMediationAdapter();
    private final Recorder recorder = new Recorder();

    /**
     * Reloads settings on every call and takes its own recorder, so one test can hold several live
     * ads with separate event logs.
     */
    private InterstitialAd loadInterstitial(String placementId, Recorder recorder) throws Exception {
        this.adapter.loadSettings(this.context, new JSONObject("{\"gameId\": \"1234567\"}"));
        InterstitialAd interstitial = this.adapter.createInterstitial(this.activity);
        interstitial.setParameters(new JSONObject().put("placementId", placementId));
        interstitial.setLoadListener(recorder);
        interstitial.setCallback(recorder);
        interstitial.checkIntegration();
        interstitial.load();
        return interstitial;
    }

    @Test
    public void interstitialLoadsThroughTheSharedListenerAndShows() throws Exception {
        InterstitialAd interstitial = this.loadInterstitial("video", this.recorder);
        assertTrue(interstitial.isLoaded());
        interstitial.show();
        assertFalse(interstitial.isLoaded());

        assertEquals(List.of("loaded", "shown", "closed"), this.recorder.events);
    }

    @Test
    public void rewardedAdEarnsItsReward() throws Exception {
        this.adapter.loadSettings(this.context, new JSONObject("{\"gameId\": \"1234567\"}"));
        RewardedAd rewarded = this.adapter.createRewarded(this.activity);
        rewarded.setParameters(new JSONObject("{\"placementId\": \"rewardedVideo\"}"));
        rewarded.setLoadListener(this.recorder);
        rewarded.setCallback(this.recorder);
        rewarded.load();
        rewarded.show();

        // For a rewarded ad the COMPLETED finish state adds rewarded between shown and closed.
        assertEquals(List.of("loaded", "shown", "rewarded", "closed"), this.recorder.events);
    }

    @Test
    public void onlyAcceptedAndDeclinedAreCommittedAsGdprConsent() {
        List<String> committed = new ArrayList<>();
        for (ConsentStatus status : new ConsentStatus[]{ConsentStatus.ACCEPTED, ConsentStatus.DECLINED, ConsentStatus.UNKNOWN}) {
            this.adapter.getConsentHandler().applyConsent(this.context, status);
            // Commit writes through apply, whose edit is visible to this read at once, and each
            // value is stored as String.valueOf of the boolean.
            committed.add(this.context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).getString("gdpr.consent", null));
        }
        // UNKNOWN writes nothing, so the third read still shows the "false" left by DECLINED.
        assertEquals(List.of("true", "false", "false"), committed);
    }

    @Test
    public void eventsReachOnlyTheLiveAdsOfTheirPlacement() throws Exception {
        Recorder destroyed = new Recorder();
        Recorder other = new Recorder();
        // Trace: the first video ad hears ready and is destroyed, and the banner-placement ad
        // hears its own ready. The third video load fires ready for video again, and show then
        // starts and finishes video; only the live video ad may record these events.
        this.loadInterstitial("video", destroyed).destroy();
        this.loadInterstitial("banner", other);
        this.loadInterstitial("video", this.recorder).show();

        // A second "loaded" here would mean the destroyed ad still hears video events.
        assertEquals(List.of("loaded"), destroyed.events);
        assertEquals(List.of("loaded"), other.events);
        assertEquals(List.of("loaded", "shown", "closed"), this.recorder.events);
    }
}
