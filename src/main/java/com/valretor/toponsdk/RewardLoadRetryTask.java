package com.valretor.toponsdk;

/**
 * Posted after a failed reward load. It counts the attempt and loads again at the same size.
 */
class RewardLoadRetryTask implements Runnable {
    final RewardLoadListener loadListener;

    RewardLoadRetryTask(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        loadListener.bridge.rewardRetryCount++;
        loadListener.bridge.loadRewardAd(loadListener.width, loadListener.height);
    }
}
