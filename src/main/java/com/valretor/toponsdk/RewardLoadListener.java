package com.valretor.toponsdk;

import android.os.Handler;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * The constructor order is height then width, while loadRewardAd passes width then height. So
 * imageHeight holds the width, and reloads pass the fields back in the same order.
 */
class RewardLoadListener implements MMAdRewardVideo.RewardVideoAdListener {
    final TopOnAdBridge bridge;
    final int imageHeight;
    final int imageWidth;

    RewardLoadListener(TopOnAdBridge bridge, int height, int width) {
        this.bridge = bridge;
        imageHeight = height;
        imageWidth = width;
    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
        boolean noAd = mmRewardVideoAd == null;
        // A null ad leaves rewardReady false and schedules no retry.
        if (!noAd) {
            bridge.rewardReady = true;
            bridge.rewardRetryCount = 0;
            bridge.rewardAdLiveData.setValue(mmRewardVideoAd);
            mmRewardVideoAd.setInteractionListener(new RewardInteractionListener(this));
        }
        Log.i("Topon_ViVo_Ads", "reward ads load success!" + Boolean.toString(noAd));
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
        Log.i("Topon_ViVo_Ads", "reward ads error:" + mmAdError.toString());
        // Retries while rewardRetryCount is at most maxRetryCount. The count is separate from the
        // interstitial one.
        if (bridge.rewardRetryCount <= bridge.maxRetryCount) {
            new Handler().postDelayed(new RewardLoadRetryTask(this), 3000L);
        }
    }
}
