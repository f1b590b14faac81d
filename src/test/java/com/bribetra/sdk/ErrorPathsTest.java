/*
 * Drives each adapter into its failure paths and checks what the host sees. That covers exceptions
 * thrown from setConfig, setParameters, loadAd, prepare, checkIntegration and show, and the error
 * codes that a shared Recorder collects from load listeners. Several tests switch off static fill
 * flags on the network classes to force a no-fill result. fillAgain resets them after every test,
 * so one test's setting cannot leak into the next.
 */
package com.bribetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.bribetra.sdk.amazon.AmazonMediationAdapter;
import com.bribetra.sdk.core.exception.ManifestException;
import com.bribetra.sdk.core.exception.MissingConfigurationException;
import com.bribetra.sdk.core.exception.UnsupportedBannerSizeException;
import com.bribetra.sdk.criteo.CriteoMediationAdapter;
import com.bribetra.sdk.exception.mediation.IntegrationException;
import com.bribetra.sdk.exception.mediation.InvalidActivityException;
import com.bribetra.sdk.exception.mediation.InvalidSettingsException;
import com.bribetra.sdk.exception.mediation.MissingParametersException;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.banner.BannerAd;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mobfox.MobFoxMediationAdapter;
import com.bribetra.sdk.model.ad.BannerSize;
import com.bribetra.sdk.unityads.UnityAdsMediationAdapter;
import com.bribetra.sdk.util.ErrorReportingHelper;
import com.criteo.Criteo;
import com.mobfox.sdk.banner.Banner;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The error paths that the adapters check, as the host meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @After
    public void fillAgain() {
        Criteo.fill = true;
        AdLayout.failure = null;
        Banner.fill = true;
        UnityAds.fill = true;
    }

    /**
     * Creates a banner through the adapter API with its listener and config set but not loaded, so
     * each test decides when loadAd runs. The config text must be valid JSON, or the helper
     * throws.
     */
    private BannerAdapter banner(MediationAdapter adapter, BannerSize size, String config) throws Exception {
        BannerAdapter banner = adapter.createBannerAdapter(this.context, size, true);
        banner.setListener(this.recorder);
        banner.setConfig(new JSONObject(config));
        return banner;
    }

    /**
     * Settings must be loaded on the adapter before createBanner. The settings string supplies the
     * inventory hash under ih, and the recorder listens for the load result.
     */
    private BannerAd mobFoxBanner(String settings) throws Exception {
        MobFoxMediationAdapter adapter = new MobFoxMediationAdapter();
        adapter.loadSettings(this.context, new JSONObject(settings));
        BannerAd banner = adapter.createBanner(this.context, com.bribetra.sdk.model.format.BannerSize.BANNER_320x50, false);
        banner.setLoadListener(this.recorder);
        return banner;
    }

    @Test
    public void missingConfigOrParametersAreRefused() throws Exception {
        // Both adapter APIs refuse a null config or null parameters at the moment it is set,
        // before any load is attempted.
        assertThrows(MissingConfigurationException.class,
                () -> new CriteoMediationAdapter().createBannerAdapter(this.context, BannerSize.BANNER_320x50, true).setConfig(null));
        assertThrows(MissingConfigurationException.class,
                () -> new AmazonMediationAdapter().createInterstitialAdapter(this.activity).setConfig(null));
        assertThrows(MissingParametersException.class, () -> this.mobFoxBanner("{\"ih\": \"hash\"}").setParameters(null));
        assertThrows(MissingParametersException.class,
                () -> new UnityAdsMediationAdapter().createRewarded(this.activity).setParameters(null));
    }

    @Test
    public void mobFoxSettingsWithoutInventoryHashKeepTheEarlierOnes() throws Exception {
        MobFoxMediationAdapter adapter = new MobFoxMediationAdapter();
        // A failed loadSettings must leave the earlier settings object in place, checked by
        // identity, not equality.
        adapter.loadSettings(this.context, new JSONObject("{\"ih\": \"hash\"}"));
        Object earlier = adapter.getSettings();

        assertThrows(InvalidSettingsException.class, () -> adapter.loadSettings(this.context, new JSONObject()));
        assertSame(earlier, adapter.getSettings());
    }

    @Test
    public void nonNumericCriteoZoneIsReportedAndTheDefaultZoneKept() throws Exception {
        // The zone "abc" is not a number, yet the load must still succeed. One warning must go to
        // the ErrorReportingHelper tag, and Criteo's own log must show that zone 0 was used.
        BannerAdapter banner = this.banner(new CriteoMediationAdapter(), BannerSize.BANNER_320x50, "{\"z\": \"abc\"}");
        banner.loadAd();

        assertTrue(banner.isReady());
        assertEquals(1, ShadowLog.getLogsForTag(ErrorReportingHelper.TAG).size());
        assertTrue(ShadowLog.getLogsForTag("Criteo").get(0).msg.contains("zone 0"));
    }

    @Test
    public void criteoAndAmazonNoFillIsNoMoreInventoryAndOtherFailuresUnknown() throws Exception {
        Criteo.fill = false;
        // The recorder must hold exactly these four codes, in this order, across the Criteo
        // banner's loadAd and getView and the two Amazon loads. The Criteo banner must also end up
        // not ready.
        BannerAdapter criteo = this.banner(new CriteoMediationAdapter(), BannerSize.BANNER_320x50, "{}");
        criteo.loadAd();
        criteo.getView();
        AdLayout.failure = AdError.ErrorCode.NO_FILL;
        this.banner(new AmazonMediationAdapter(), BannerSize.BANNER_320x50, "{}").loadAd();
        AdLayout.failure = AdError.ErrorCode.NETWORK_ERROR;
        this.banner(new AmazonMediationAdapter(), BannerSize.BANNER_320x50, "{}").loadAd();

        assertEquals(List.of("error UNKNOWN", "error NO_MORE_INVENTORY", "error NO_MORE_INVENTORY", "error UNKNOWN"),
                this.recorder.events);
        assertFalse(criteo.isReady());
    }

    @Test
    public void mobFoxAndUnityAdsNoFillIsNoMoreInventoryAndErrorsUnknown() throws Exception {
        // With MobFox fill off, a valid hash must give NO_MORE_INVENTORY, while an empty hash
        // fails as UNKNOWN with an IllegalArgumentException cause. The recorder's error field
        // holds only the latest error, so the cause is checked before the Unity Ads load can
        // replace it.
        Banner.fill = false;
        this.mobFoxBanner("{\"ih\": \"hash\"}").load();
        this.mobFoxBanner("{\"ih\": \"\"}").load();
        assertTrue(this.recorder.error.cause instanceof IllegalArgumentException);
        UnityAds.fill = false;
        UnityAdsMediationAdapter unity = new UnityAdsMediationAdapter();
        unity.loadSettings(this.context, new JSONObject("{\"gameId\": \"1234567\"}"));
        InterstitialAd interstitial = unity.createInterstitial(this.activity);
        interstitial.setParameters(new JSONObject("{\"placementId\": \"unfilled\"}"));
        interstitial.setLoadListener(this.recorder);
        interstitial.load();

        assertEquals(List.of("error NO_MORE_INVENTORY", "error UNKNOWN", "error NO_MORE_INVENTORY"), this.recorder.events);
    }

    @Test
    public void amazonBannerRefusesASizeItCannotServe() throws Exception {
        BannerAdapter banner = this.banner(new AmazonMediationAdapter(), BannerSize.BANNER_468x60, "{}");
        assertThrows(UnsupportedBannerSizeException.class, banner::loadAd);
    }

    @Test
    public void manifestChecksFailWhenAnEntryIsMissing() throws Exception {
        // Edits Robolectric's installed PackageInfo for this app so that only INTERNET is
        // requested and no activity handles screenSize changes. ManifestChecker reads this same
        // PackageInfo through the PackageManager.
        PackageInfo info = shadowOf(this.context.getPackageManager()).getInternalMutablePackageInfo(this.context.getPackageName());
        info.requestedPermissions = new String[]{"android.permission.INTERNET"};
        for (ActivityInfo activity : info.activities) {
            activity.configChanges &= ~ActivityInfo.CONFIG_SCREEN_SIZE;
        }

        // The same manifest shortfall surfaces as a different exception type in each API:
        // ManifestException from prepare and IntegrationException from checkIntegration.
        assertThrows(ManifestException.class, () -> new AmazonMediationAdapter().createInterstitialAdapter(this.activity).prepare());
        assertThrows(IntegrationException.class, () -> new MobFoxMediationAdapter().createInterstitial(this.activity).checkIntegration());
    }

    @Test
    public void unityAdsRefusesToShowOnAFinishedActivity() throws Exception {
        UnityAdsMediationAdapter unity = new UnityAdsMediationAdapter();
        InterstitialAd interstitial = unity.createInterstitial(this.activity);
        interstitial.setParameters(new JSONObject("{\"placementId\": \"video\"}"));
        // After finish the activity reports isFinishing, so show must throw
        // InvalidActivityException even though load was never called.
        this.activity.finish();

        assertThrows(InvalidActivityException.class, interstitial::show);
    }
}
