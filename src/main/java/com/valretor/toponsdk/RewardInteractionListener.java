/*
 * Handles display events of a loaded reward video and reports them to Unity. When the video is
 * shown, it clears the bridge's ready flag and stored ad. When the reward is granted, it sends
 * "onReward". On close it sends "adsClose" and loads the next reward ad at the size from the
 * original request. Clicks, skips, completion and errors are ignored, so a playback error does not
 * start a reload from here.
 */
package com.valretor.toponsdk;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

class RewardInteractionListener implements MMRewardVideoAd.RewardVideoAdInteractionListener {
    final RewardLoadListener loadListener;

    RewardInteractionListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
        UnityPlayer.UnitySendMessage(loadListener.bridge.unityObjectName, "adsClose", "");
        Log.i("Topon_ViVo_Ads", "reward onAdClose");
        // Each close begins a new load, creating a new RewardLoadListener with the same size.
        loadListener.bridge.loadRewardAd(loadListener.width, loadListener.height);
    }

    @Override
    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
        // With both cleared, isRewardReady is false, so showRewardVideo reports noRewardAds until
        // a reload finishes.
        loadListener.bridge.rewardReady = false;
        loadListener.bridge.rewardAdLiveData.setValue(null);
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
    }

    @Override
    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
        UnityPlayer.UnitySendMessage(loadListener.bridge.unityObjectName, "onReward", "");
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
    }

    @Override
    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
    }
}
