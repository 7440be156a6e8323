/*
 * Receives the result of one interstitial load request and keeps the requested width and height so
 * reloads use the same size. On success it stores the ad on the bridge, marks it ready and resets
 * the retry counter. It then attaches an InterstitialInteractionListener that points back to this
 * object. On a load error it posts InterstitialLoadRetryTask after three seconds, while the shared
 * counter is within maxRetryCount.
 */
package com.valretor.toponsdk;

import android.os.Handler;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class InterstitialLoadListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
    final int width;
    final int height;
    final TopOnAdBridge bridge;

    InterstitialLoadListener(TopOnAdBridge bridge, int width, int height) {
        this.bridge = bridge;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        Log.i("Topon_ViVo_Ads", "interstitial ads success!");
        if (mmFullScreenInterstitialAd != null) {
            Log.i("Topon_ViVo_Ads", "interstitial ads success, but ad is null!");
            // MutableLiveData.setValue must be called on the main thread, so the SDK is expected
            // to deliver this callback there.
            bridge.interstitialAdLiveData.setValue(mmFullScreenInterstitialAd);
            bridge.interstitialReady = true;
            bridge.interstitialRetryCount = 0;

            mmFullScreenInterstitialAd
                    .setInteractionListener(new InterstitialInteractionListener(this));
        }
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        Log.i("Topon_ViVo_Ads", "interstitial ads load error:" + mmAdError.toString());
        // With maxRetryCount 10, a failure at count 10 still retries and the task raises the count
        // to 11. The next failure then stops the chain.
        if (bridge.interstitialRetryCount <= bridge.maxRetryCount) {
            new Handler().postDelayed(new InterstitialLoadRetryTask(this), 3000L);
        }
    }
}
