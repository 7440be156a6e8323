/*
 * Connects a Unity game to the mediation SDK's banner, interstitial and reward video ads. It
 * places the banner inside a supplied ViewGroup and reports events back through
 * UnityPlayer.UnitySendMessage to unityObjectName. Each setup method creates its SDK ad object,
 * and loadRewardAd, loadInterstitial and hideBanner dereference those objects or the banner
 * holder, so the matching setup must run first. The listener classes reload interstitial and
 * reward ads after a close or a failure. Each of these ads counts as ready only when its LiveData
 * holds an ad and its boolean flag is true. Several methods cast the context to Activity, so it
 * must be one.
 */
package com.valretor.toponsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.List;

public class TopOnAdBridge {

    /**
     * 0 places the banner at the bottom of the container, any other value at the top.
     */
    public int bannerPosition;

    /**
     * This is the name of the Unity GameObject that receives every message sent by this class and
     * its listeners.
     */
    public String unityObjectName = "UnityAdsObj";

    private Context context;
    /**
     * Parent view that setupBanner adds the banner holder to; showBanner removes the holder and
     * re-adds it here.
     */
    private ViewGroup container;
    /**
     * Retry counters are checked with <= against maxRetryCount. Starting from 0 with a limit of
     * 10, that allows 11 retries, at counts 0 through 10. A loaded ad sets its counter back to 0.
     */
    int maxRetryCount = 10;
    int interstitialRetryCount = 0;
    int rewardRetryCount = 0;

    /**
     * Holds the loaded ad until it is shown; the interaction listeners set it back to null on
     * show.
     */
    MutableLiveData<MMRewardVideoAd> rewardAdLiveData = new MutableLiveData<>();
    MutableLiveData<MMFullScreenInterstitialAd> interstitialAdLiveData = new MutableLiveData<>();

    /**
     * Set true only by a successful load, and set false when a load starts or the ad is shown.
     */
    boolean interstitialReady;
    boolean rewardReady;

    private MMAdRewardVideo rewardVideoAd;
    private MMAdFullScreenInterstitial interstitialAd;
    private MMAdBanner bannerAd;
    /**
     * First banner from the last successful banner load; while it is null, showBanner returns
     * early.
     */
    private MMBannerAd bannerAdView;
    private FrameLayout bannerContainer;

    public TopOnAdBridge(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Image and view size both take width and height, and 5 rewards are requested. The reward is
     * marked not ready before the request, so isRewardReady stays false until RewardLoadListener
     * reports success.
     */
    final void loadRewardAd(int width, int height) {
        Log.i("Topon_ViVo_Ads", "load one reward Ads");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = height;
        adConfig.imageWidth = width;
        adConfig.viewWidth = width;
        adConfig.viewHeight = height;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "";
        adConfig.userId = "";
        adConfig.setRewardVideoActivity((Activity) context);
        rewardReady = false;
        rewardVideoAd.load(adConfig, new RewardLoadListener(this, width, height));
    }

    /**
     * True only when an ad is stored and the flag is set; the boxed result is never null.
     */
    public Boolean isInterstitialReady() {
        return (interstitialAdLiveData.getValue() != null && interstitialReady);
    }

    public Boolean isRewardReady() {
        return (rewardAdLiveData.getValue() != null && rewardReady);
    }

    public void showBanner() {
        Log.i("Topon_ViVo_Ads", "Load banner ads!:" + (bannerAdView == null));
        if (bannerAdView == null) {
            return;
        }


        // When the holder is attached, it is detached and re-added with gravity recomputed from
        // bannerPosition, so a position changed after setupBanner takes effect. For example,
        // bannerPosition 1 gives TOP | CENTER_HORIZONTAL.
        if (bannerContainer.getParent() != null) {
            container.removeView(bannerContainer);
            FrameLayout.LayoutParams layoutParams;
            if (this.bannerPosition == 0) {
                layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            } else {
                layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            }

            bannerContainer.setLayoutParams(layoutParams);
            container.addView(bannerContainer);
        }

        // This listener only logs, so a banner render failure is not retried.
        bannerAdView.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdClicked() {
                Log.i("Topon_ViVo_Ads", "Banner onAdClicked!");
            }

            @Override
            public void onAdShow() {
                Log.i("Topon_ViVo_Ads", "Banner onAdShow!");
            }

            @Override
            public void onAdDismissed() {
                Log.i("Topon_ViVo_Ads", "Banner onAdDismissed!");
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                Log.i("Topon_ViVo_Ads", "Banner onAdRenderFail:" + message);
            }
        });
        // Undoes the GONE visibility set by setupBanner or hideBanner.
        bannerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Requests a vertical full-screen interstitial sized width by height. Clearing
     * interstitialReady first keeps isInterstitialReady false until the new
     * InterstitialLoadListener reports success.
     */
    public void loadInterstitial(int width, int height) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = height;
        adConfig.imageWidth = width;
        adConfig.viewWidth = width;
        adConfig.viewHeight = height;
        adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        adConfig.setInsertActivity((Activity) context);
        interstitialReady = false;
        interstitialAd.load(adConfig, new InterstitialLoadListener(this, width, height));
    }

    public void showInterstitial() {
        if (this.isInterstitialReady()) {
            Log.i("Topon_ViVo_Ads", "播放插屏广告!");
            final MMFullScreenInterstitialAd ad = interstitialAdLiveData.getValue();
            // The ready check guarantees a non-null ad here, and the interaction listener clears
            // it once it is shown.
            ad.showAd((Activity) context);
        } else {
            Log.i("Topon_ViVo_Ads", "插屏广告还没加载完成!");
            // Unity learns through noInterstitialAds that nothing was shown, since no close event
            // will follow.
            UnityPlayer.UnitySendMessage(unityObjectName, "noInterstitialAds", "");
        }
    }

    public void showRewardVideo() {
        if (this.isRewardReady()) {
            final MMRewardVideoAd ad = rewardAdLiveData.getValue();
            ad.showAd((Activity) context);
        } else {
            // Unity learns through noRewardAds that no video will play and no reward will arrive.
            UnityPlayer.UnitySendMessage(unityObjectName, "noRewardAds", "");
        }
    }

    /**
     * Only the holder is hidden; the loaded banner is kept so showBanner can display it again.
     */
    public void hideBanner() {
        Log.i("Topon_ViVo_Ads", "Remove banner ads!");
        bannerContainer.setVisibility(View.GONE);
    }

    /**
     * Set bannerPosition before calling, because it fixes the holder's gravity here. The banner is
     * requested into that holder and stays hidden until showBanner.
     */
    public void setupBanner(int width, int height) {
        bannerAd = new MMAdBanner(context, "YOUR_BANNER_AD_UNIT_ID");
        bannerAd.onCreate();

        bannerContainer = new FrameLayout(context);

        FrameLayout.LayoutParams layoutParams;
        if (this.bannerPosition == 0) {
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }

        bannerContainer.setLayoutParams(layoutParams);
        container.addView(bannerContainer);
        // Hidden right away so the banner does not appear before showBanner is called.
        bannerContainer.setVisibility(View.GONE);

        Log.i("Topon_ViVo_Ads", String.format("setup Banner ads! width:%d height:%d", width, height));
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = width;
        adConfig.imageHeight = height;
        adConfig.viewWidth = width;
        adConfig.viewHeight = height;
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity((Activity) context);

        bannerAd.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.i("Topon_ViVo_Ads", "Banner Ads error:" + mmAdError.toString());
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first banner is kept; a null or empty list leaves any earlier banner in
                // place.
                if (list != null && list.size() > 0) {
                    bannerAdView = list.get(0);
                }
                Log.i("Topon_ViVo_Ads", "Banner request success!" + (bannerAdView == null));
            }
        });
    }

    /**
     * Creates the interstitial SDK object and starts the first load; later loads come from the
     * listeners after a close or a failure.
     */
    public void setupInterstitial(int width, int height) {
        interstitialAd = new MMAdFullScreenInterstitial(context, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.onCreate();
        loadInterstitial(width, height);
    }

    /**
     * Creates the reward SDK object and starts the first load; later loads come from the listeners
     * after a close or a load error.
     */
    public void setupRewardVideo(int width, int height) {
        Log.i("Topon_ViVo_Ads", "setup one reward Ads");
        rewardVideoAd = new MMAdRewardVideo(context, "YOUR_REWARD_VIDEO_AD_UNIT_ID");
        rewardVideoAd.onCreate();
        loadRewardAd(width, height);
    }
}
