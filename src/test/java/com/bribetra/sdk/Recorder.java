/*
 * Implements every listener and callback interface of both adapter APIs in one object. Each call
 * becomes a short event string appended to events in arrival order, so a test can compare the
 * whole sequence in one assertEquals. An error also replaces the error field, which therefore
 * holds only the most recent one. A named recorder also prints each event as it arrives.
 */
package com.bribetra.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.banner.BannerAd;
import com.bribetra.sdk.mediation.banner.BannerAdCallback;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.banner.BannerCallback;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdCallback;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialCallback;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.bribetra.sdk.mediation.rewarded.RewardedAdCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's listener and callbacks in the tests and the example: each event is recorded in order,
 * and printed as it comes when the recorder has a name.
 */
public final class Recorder implements AdLoadListener, BannerCallback, BannerAdCallback, InterstitialCallback,
        InterstitialAdCallback, RewardedAdCallback {

    /**
     * Public so that tests can read the sequence directly; the recorder itself never clears it.
     */
    public final List<String> events = new ArrayList<>();
    public MediationError error = null;
    private final String name;

    public Recorder() {
        this(null);
    }

    public Recorder(String name) {
        this.name = name;
    }

    private void record(String event) {
        this.events.add(event);
        // The no-argument constructor passes null, so tests stay quiet and only named recorders
        // print.
        if (this.name != null) {
            System.out.println(this.name + " " + event);
        }
    }

    /** A user's tap on the full-screen ad that an interstitial put over the activity. */
    public static void tapInterstitial(Activity activity) {
        // Clicks the last child of the content frame, so it relies on the interstitial having
        // added its view last. With no children, getChildAt(-1) returns null and performClick
        // throws a NullPointerException.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    @Override
    public void onLoaded() {
        this.record("loaded");
    }

    @Override
    public void onError(MediationError error) {
        this.error = error;
        // onError records the code field and onAdLoadFailed records the type field, and the tests
        // expect both to read like "error UNKNOWN".
        this.record("error " + error.code);
    }

    @Override
    public void onAdLoaded() {
        this.record("loaded");
    }

    @Override
    public void onAdLoadFailed(MediationError error) {
        this.error = error;
        this.record("error " + error.type);
    }

    @Override
    public void onAdClicked(BannerAdapter banner, boolean hasRoomForAdvertisingLabel) {
        // Both click overloads record the same "clicked" prefix. A false label flag from one API
        // and a false autoload from the other therefore look identical in events.
        this.record("clicked " + hasRoomForAdvertisingLabel);
    }

    @Override
    public void onAdClicked(BannerAd banner, boolean autoload) {
        this.record("clicked " + autoload);
    }

    @Override
    public void onAdShown() {
        this.record("shown");
    }

    @Override
    public void onAdClicked(InterstitialAdapter interstitial) {
        this.record("clicked");
    }

    @Override
    public void onAdClosed(InterstitialAdapter interstitial) {
        this.record("closed");
    }

    @Override
    public void onAdClicked(InterstitialAd interstitial) {
        this.record("clicked");
    }

    @Override
    public void onAdClosed(InterstitialAd interstitial) {
        this.record("closed");
    }

    @Override
    public void onAdRewarded(RewardedAd rewarded) {
        this.record("rewarded");
    }

    @Override
    public void onAdClosed(RewardedAd rewarded) {
        this.record("closed");
    }
}
