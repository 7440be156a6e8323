/*
 * Runs after a failed interstitial load: it counts one more attempt on the bridge, then requests a
 * new load at the stored size.
 */
package com.valretor.toponsdk;

class InterstitialLoadRetryTask implements Runnable {
    final InterstitialLoadListener loadListener;

    InterstitialLoadRetryTask(InterstitialLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        loadListener.bridge.interstitialRetryCount++;
        loadListener.bridge.loadInterstitial(loadListener.width, loadListener.height);
    }
}
