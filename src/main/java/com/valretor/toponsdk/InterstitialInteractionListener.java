/*
 * Reacts to display events of a loaded full-screen interstitial and forwards them to Unity. When
 * the ad is shown, it clears the ad and ready flag stored on the bridge so the same ad cannot be
 * shown twice, then sends "interstitialAdShow". When the ad is closed, it sends "adsClose" and
 * starts a fresh load at the size kept by the load listener. Click, skip and completion events are
 * ignored.
 */
package com.valretor.toponsdk;

import android.os.Handler;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class InterstitialInteractionListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    final InterstitialLoadListener loadListener;

    InterstitialInteractionListener(InterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        // Clearing both the LiveData value and the flag makes isInterstitialReady false until the
        // next load succeeds.
        loadListener.bridge.interstitialAdLiveData.setValue(null);
        loadListener.bridge.interstitialReady = false;
        UnityPlayer.UnitySendMessage(loadListener.bridge.unityObjectName, "interstitialAdShow", "");
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        UnityPlayer.UnitySendMessage(loadListener.bridge.unityObjectName, "adsClose", "");
        // Preloads the next interstitial right after close, reusing the width and height from the
        // original request.
        loadListener.bridge.loadInterstitial(loadListener.width, loadListener.height);
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {
        // This shares interstitialRetryCount with load failures, so render and load retries use
        // one limit. Past the limit nothing is scheduled.
        if (loadListener.bridge.interstitialRetryCount <= loadListener.bridge.maxRetryCount) {
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // arrive on a thread that has one.
            new Handler().postDelayed(new InterstitialRenderRetryTask(this), 3000L);
        }
    }
}
