/*
 * Receives the result of one reward video load and keeps the requested width and height for later
 * reloads. A non-null ad is stored on the bridge and marked ready, rewardRetryCount is reset, and
 * the ad gets a RewardInteractionListener. A null ad leaves the bridge unchanged. A load error
 * posts RewardLoadRetryTask after three seconds while the count is within maxRetryCount.
 */
package com.valretor.toponsdk;

import android.os.Handler;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

class RewardLoadListener implements MMAdRewardVideo.RewardVideoAdListener {
    final TopOnAdBridge bridge;
    final int width;
    final int height;

    RewardLoadListener(TopOnAdBridge bridge, int width, int height) {
        this.bridge = bridge;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
        boolean noAd = mmRewardVideoAd == null;
        if (!noAd) {
            bridge.rewardReady = true;
            bridge.rewardRetryCount = 0;
            bridge.rewardAdLiveData.setValue(mmRewardVideoAd);
            mmRewardVideoAd.setInteractionListener(new RewardInteractionListener(this));
        }
        // The logged boolean is true when the SDK delivered no ad.
        Log.i("Topon_ViVo_Ads", "reward ads load success!" + noAd);
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
        Log.i("Topon_ViVo_Ads", "reward ads error:" + mmAdError.toString());
        // Past the limit no retry is posted, and no further reward load happens until loadRewardAd
        // is called again.
        if (bridge.rewardRetryCount <= bridge.maxRetryCount) {
            new Handler().postDelayed(new RewardLoadRetryTask(this), 3000L);
        }
    }
}
