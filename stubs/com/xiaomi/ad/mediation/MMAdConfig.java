// Stand-in for the mediation ad SDK's ad request: the SDK is an ad service, not rebuilt here.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public enum Orientation { ORIENTATION_VERTICAL }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public Orientation interstitialOrientation;

    private ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    // The stand-in shows each ad on the Activity given to its show call, so these keep nothing.
    public void setBannerActivity(Activity activity) {
    }

    public void setInsertActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }

    /** The stand-in serves no ad for a view with no area, nor an image that the view can't hold. */
    public MMAdError check() {
        if (viewWidth > 0 && viewHeight > 0 && imageWidth <= viewWidth && imageHeight <= viewHeight) {
            return null;
        }
        return new MMAdError(-1, "no ad of " + imageWidth + "x" + imageHeight + " for a view of "
                + viewWidth + "x" + viewHeight);
    }
}
