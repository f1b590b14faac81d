/*
 * Runs every adapter end to end once under Robolectric and prints each result, playing the host's
 * part in the order the SDK expects. For Criteo and Amazon, configureAndShowAds configures and
 * initializes, then for each of two banner sizes creates, wires, prepares, configures, loads,
 * reads the view and size, clicks and destroys. It then does the same for one interstitial. MobFox
 * and Unity Ads use the MediatedAd API instead: settings are loaded on the adapter, parameters are
 * set on each ad, and checkIntegration runs before load.
 */
package com.bribetra.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bribetra.sdk.Recorder;
import com.bribetra.sdk.amazon.AmazonMediationAdapter;
import com.bribetra.sdk.criteo.CriteoMediationAdapter;
import com.bribetra.sdk.mediation.MediatedAd;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.banner.BannerAd;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.bribetra.sdk.mobfox.MobFoxMediationAdapter;
import com.bribetra.sdk.model.ad.BannerSize;
import com.bribetra.sdk.model.consent.ConsentStatus;
import com.bribetra.sdk.unityads.UnityAdsMediationAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, as the SDK's mediation layer plays it: each adapter is created, configured, asked
 * for its ads, which are loaded and shown, and every result is printed as it comes back.
 * Run it with: mvn -q test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void configureAndShowAds(MediationAdapter adapter, JSONObject adConfig) throws Exception {
        String name = adapter.getName();
        // Configured with an empty JSON object; the per-ad config arrives later through setConfig.
        adapter.configure(this.context, new JSONObject());
        adapter.initialize(this.context);
        System.out.println(name + " configured: " + adapter.isConfigured() + ", SDK " + adapter.getSdkVersion(this.context));

        for (BannerSize size : new BannerSize[]{BannerSize.BANNER_320x50, BannerSize.BANNER_AUTO}) {
            BannerAdapter banner = adapter.createBannerAdapter(this.context, size, true);
            Recorder recorder = new Recorder(name + " banner " + size);
            banner.setListener(recorder);
            banner.setCallback(recorder);
            banner.prepare();
            banner.setConfig(adConfig);
            // getView is dereferenced right after loadAd, so this path needs the load to fill
            // synchronously; a null view would end the run with a NullPointerException.
            banner.loadAd();
            System.out.println(name + " banner ready: " + banner.isReady() + ", view " + banner.getView().getClass().getSimpleName()
                    + ", size " + banner.getAdSize());
            banner.getView().performClick();
            banner.destroy();
        }

        InterstitialAdapter interstitial = adapter.createInterstitialAdapter(this.activity);
        Recorder recorder = new Recorder(name + " interstitial");
        interstitial.setListener(recorder);
        interstitial.setCallback(recorder);
        interstitial.prepare();
        interstitial.setConfig(adConfig);
        interstitial.loadAd();
        System.out.println(name + " interstitial ready: " + interstitial.isReady());
        interstitial.showAd();
        // Lets posted callbacks, such as Amazon's closed event, run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the Criteo interstitial gets the tap that, as CriteoAdapterTest shows, records
        // clicked and closed.
        if (adapter instanceof CriteoMediationAdapter) {
            Recorder.tapInterstitial(this.activity);
        }
        try {
            // Shows that a null config is refused by printing the exception rather than ending the
            // run.
            interstitial.setConfig(null);
        } catch (Exception e) {
            System.out.println(name + " setConfig(null): " + e);
        }
    }

    private void loadWithParameters(MediatedAd ad, String name, String parameters) throws Exception {
        // Parameters and the listener are set before checkIntegration, which must pass before
        // load. An integration failure throws and stops the whole run.
        ad.setParameters(new JSONObject(parameters));
        ad.setLoadListener(new Recorder(name));
        ad.checkIntegration();
        ad.load();
        System.out.println(name + " loaded: " + ad.isLoaded());
    }

    @Test
    public void run() throws Exception {
        System.out.println("== Criteo");
        this.configureAndShowAds(new CriteoMediationAdapter(), new JSONObject("{\"z\": \"1234\"}"));

        System.out.println("== Amazon");
        this.configureAndShowAds(new AmazonMediationAdapter(), new JSONObject("{\"geo\": true}"));

        System.out.println("== MobFox");
        MobFoxMediationAdapter mobFox = new MobFoxMediationAdapter();
        mobFox.loadSettings(this.context, new JSONObject("{\"ih\": \"demo-inventory-hash\"}"));
        // The consent string is set on the adapter's handler before any MobFox ad is created.
        mobFox.getConsentHandler().setConsentString("demo-consent-string");
        BannerAd banner = mobFox.createBanner(this.context, com.bribetra.sdk.model.format.BannerSize.BANNER_AUTO, true);
        banner.setCallback(new Recorder("MobFox banner"));
        // Empty parameters here, because the inventory hash comes from the settings loaded on the
        // adapter above.
        this.loadWithParameters(banner, "MobFox banner", "{}");
        System.out.println("MobFox banner size: " + banner.getSize());
        banner.getView().performClick();
        InterstitialAd mobFoxInterstitial = mobFox.createInterstitial(this.activity);
        mobFoxInterstitial.setCallback(new Recorder("MobFox interstitial"));
        this.loadWithParameters(mobFoxInterstitial, "MobFox interstitial", "{}");
        mobFoxInterstitial.show();
        Recorder.tapInterstitial(this.activity);
        // Prints whatever was logged under the MobFox tag during the MobFox steps.
        ShadowLog.getLogsForTag("MobFox").forEach(log -> System.out.println("MobFox sent " + log.msg));

        System.out.println("== Unity Ads");
        UnityAdsMediationAdapter unity = new UnityAdsMediationAdapter();
        unity.loadSettings(this.context, new JSONObject("{\"gameId\": \"1234567\"}"));
        InterstitialAd video = unity.createInterstitial(this.activity);
        video.setCallback(new Recorder("UnityAds interstitial"));
        this.loadWithParameters(video, "UnityAds interstitial", "{\"placementId\": \"video\"}");
        video.show();
        video.destroy();
        RewardedAd rewarded = unity.createRewarded(this.activity);
        rewarded.setCallback(new Recorder("UnityAds rewarded"));
        this.loadWithParameters(rewarded, "UnityAds rewarded", "{\"placementId\": \"rewardedVideo\"}");
        rewarded.show();
        rewarded.destroy();
        // Applies each consent status in turn and reads back what was stored under gdpr.consent in
        // the unityads-metadata preferences. A missing key prints null.
        for (ConsentStatus status : new ConsentStatus[]{ConsentStatus.ACCEPTED, ConsentStatus.DECLINED}) {
            unity.getConsentHandler().applyConsent(this.context, status);
            System.out.println("UnityAds consent " + status + ": gdpr.consent = "
                    + this.context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).getString("gdpr.consent", null));
        }
    }
}
