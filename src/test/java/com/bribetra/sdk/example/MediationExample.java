package com.bribetra.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.bribetra.sdk.amazon.AmazonMediationAdapter;
import com.bribetra.sdk.criteo.CriteoMediationAdapter;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.banner.BannerAd;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdCallback;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialCallback;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.bribetra.sdk.mediation.rewarded.RewardedAdCallback;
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

    private static AdLoadListener loadListener(String name) {
        return new AdLoadListener() {
            @Override
            public void onLoaded() {
                System.out.println(name + " loaded");
            }

            @Override
            public void onError(MediationError error) {
                System.out.println(name + " failed: " + error);
            }

            @Override
            public void onAdLoaded() {
                System.out.println(name + " loaded");
            }

            @Override
            public void onAdLoadFailed(MediationError error) {
                System.out.println(name + " failed: " + error);
            }
        };
    }

    private InterstitialCallback interstitialCallback(String name) {
        return new InterstitialCallback() {
            @Override
            public void onAdShown() {
                System.out.println(name + " shown");
            }

            @Override
            public void onAdClicked(InterstitialAdapter interstitial) {
                System.out.println(name + " clicked");
            }

            @Override
            public void onAdClosed(InterstitialAdapter interstitial) {
                System.out.println(name + " closed");
            }
        };
    }

    private InterstitialAdCallback interstitialAdCallback(String name) {
        return new InterstitialAdCallback() {
            @Override
            public void onAdShown() {
                System.out.println(name + " shown");
            }

            @Override
            public void onAdClicked(InterstitialAd interstitial) {
                System.out.println(name + " clicked");
            }

            @Override
            public void onAdClosed(InterstitialAd interstitial) {
                System.out.println(name + " closed");
            }
        };
    }

    /** A user's tap on the full-screen ad that an interstitial put over the activity. */
    private void tapInterstitial() {
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    private void formA(MediationAdapter adapter, JSONObject adConfig) throws Exception {
        String name = adapter.getName();
        adapter.configure(this.context, new JSONObject());
        adapter.initialize(this.context);
        System.out.println(name + " configured: " + adapter.isConfigured() + ", SDK " + adapter.getSdkVersion(this.context));

        for (BannerSize size : new BannerSize[]{BannerSize.BANNER_320x50, BannerSize.BANNER_AUTO}) {
            BannerAdapter banner = adapter.createBannerAdapter(this.context, size, true);
            banner.setListener(loadListener(name + " banner " + size));
            banner.setCallback((ad, enabled) -> System.out.println(name + " banner clicked, label room " + enabled));
            banner.prepare();
            banner.setConfig(adConfig);
            banner.loadAd();
            System.out.println(name + " banner ready: " + banner.isReady() + ", view " + banner.getView().getClass().getSimpleName()
                    + ", size " + banner.getAdSize());
            banner.getView().performClick();
            banner.destroy();
        }

        InterstitialAdapter interstitial = adapter.createInterstitialAdapter(this.activity);
        interstitial.setListener(loadListener(name + " interstitial"));
        interstitial.setCallback(interstitialCallback(name + " interstitial"));
        interstitial.prepare();
        interstitial.setConfig(adConfig);
        interstitial.loadAd();
        System.out.println(name + " interstitial ready: " + interstitial.isReady());
        interstitial.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        if (adapter instanceof CriteoMediationAdapter) {
            this.tapInterstitial();
        }
        try {
            interstitial.setConfig(null);
        } catch (Exception e) {
            System.out.println(name + " setConfig(null): " + e);
        }
    }

    @Test
    public void run() throws Exception {
        System.out.println("== Criteo");
        this.formA(new CriteoMediationAdapter(), new JSONObject("{\"z\": \"1234\"}"));

        System.out.println("== Amazon");
        this.formA(new AmazonMediationAdapter(), new JSONObject("{\"geo\": true}"));

        System.out.println("== MobFox");
        MobFoxMediationAdapter mobFox = new MobFoxMediationAdapter();
        mobFox.loadSettings(this.context, new JSONObject("{\"ih\": \"demo-inventory-hash\"}"));
        mobFox.getConsentHandler().setConsentString("demo-consent-string");
        BannerAd banner = mobFox.createBanner(this.context, com.bribetra.sdk.model.format.BannerSize.BANNER_AUTO, true);
        banner.setParameters(new JSONObject());
        banner.setLoadListener(loadListener("MobFox banner"));
        banner.setCallback((ad, autoload) -> System.out.println("MobFox banner clicked, autoload " + autoload));
        banner.checkIntegration();
        banner.load();
        System.out.println("MobFox banner loaded: " + banner.isLoaded() + ", size " + banner.getSize());
        banner.getView().performClick();
        InterstitialAd mobFoxInterstitial = mobFox.createInterstitial(this.activity);
        mobFoxInterstitial.setParameters(new JSONObject());
        mobFoxInterstitial.setLoadListener(loadListener("MobFox interstitial"));
        mobFoxInterstitial.setCallback(interstitialAdCallback("MobFox interstitial"));
        mobFoxInterstitial.checkIntegration();
        mobFoxInterstitial.load();
        System.out.println("MobFox interstitial loaded: " + mobFoxInterstitial.isLoaded());
        mobFoxInterstitial.show();
        this.tapInterstitial();
        ShadowLog.getLogsForTag("MobFox").forEach(log -> System.out.println("MobFox sent " + log.msg));

        System.out.println("== Unity Ads");
        UnityAdsMediationAdapter unity = new UnityAdsMediationAdapter();
        unity.loadSettings(this.context, new JSONObject("{\"gameId\": \"1234567\"}"));
        InterstitialAd video = unity.createInterstitial(this.activity);
        video.setParameters(new JSONObject("{\"placementId\": \"video\"}"));
        video.setLoadListener(loadListener("UnityAds interstitial"));
        video.setCallback(interstitialAdCallback("UnityAds interstitial"));
        video.checkIntegration();
        video.load();
        System.out.println("UnityAds interstitial loaded: " + video.isLoaded());
        video.show();
        video.destroy();
        RewardedAd rewarded = unity.createRewarded(this.activity);
        rewarded.setParameters(new JSONObject("{\"placementId\": \"rewardedVideo\"}"));
        rewarded.setLoadListener(loadListener("UnityAds rewarded"));
        rewarded.setCallback(new RewardedAdCallback() {
            @Override
            public void onAdShown() {
                System.out.println("UnityAds rewarded shown");
            }

            @Override
            public void onAdRewarded(RewardedAd ad) {
                System.out.println("UnityAds rewarded reward earned");
            }

            @Override
            public void onAdClosed(RewardedAd ad) {
                System.out.println("UnityAds rewarded closed");
            }
        });
        rewarded.checkIntegration();
        rewarded.load();
        System.out.println("UnityAds rewarded loaded: " + rewarded.isLoaded());
        rewarded.show();
        rewarded.destroy();
        for (ConsentStatus status : new ConsentStatus[]{ConsentStatus.ACCEPTED, ConsentStatus.DECLINED}) {
            unity.getConsentHandler().applyConsent(this.context, status);
            System.out.println("UnityAds consent " + status + ": gdpr.consent = "
                    + this.context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).getString("gdpr.consent", null));
        }
    }
}
