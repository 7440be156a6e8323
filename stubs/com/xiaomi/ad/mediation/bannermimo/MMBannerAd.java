// Stand-in for the mediation ad SDK's banner: the SDK is an ad service, not rebuilt here. Its ad
// is one plain, solid-coloured View of the requested size.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = config.getBannerContainer();
        View ad = new View(container.getContext());
        ad.setBackgroundColor(Color.rgb(255, 140, 0));
        container.removeAllViews();
        container.addView(ad, new FrameLayout.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }
}
