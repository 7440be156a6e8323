/*
 * Runs after an interstitial fails to render: it raises the shared interstitial retry counter and
 * loads a fresh ad at the size held by the originating load listener.
 */
package com.valretor.toponsdk;

class InterstitialRenderRetryTask implements Runnable {

    final InterstitialInteractionListener interactionListener;

    InterstitialRenderRetryTask(InterstitialInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        interactionListener.loadListener.bridge.interstitialRetryCount++;
        interactionListener.loadListener.bridge.loadInterstitial(
                interactionListener.loadListener.width, interactionListener.loadListener.height);
    }
}
