/*
 * Drives TopOnAdBridge on a Robolectric Activity whose content view is a FrameLayout. The
 * mediation SDK classes on the test classpath answer each load at once and reject a zero size. The
 * tests read what the bridge did from the log: messages to Unity under "Unity" and the bridge's
 * own lines under "Topon_ViVo_Ads". Reloads are posted with a delay to the main looper, so each
 * test advances that looper's clock to choose which retries have run.
 */
package com.valretor.toponsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopOnAdBridgeTest {
    private Activity activity;
    private FrameLayout container;
    private TopOnAdBridge bridge;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        bridge = new TopOnAdBridge(activity, container);
    }

    /** What Unity heard, as "object.method(argument)". */
    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Counts bridge log lines starting with the given text; the retry tests expect one such line
     * per failed load of a kind.
     */
    private static int bridgeLogs(String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Topon_ViVo_Ads")) {
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }

    private static void runPostedRetries() {
        // A minute of looper time runs every posted retry: eleven retries 3 seconds apart take 33
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    }

    private static void waitJustUnderTheRetryDelay() {
        // One millisecond short of the 3-second retry delay, so only the first attempt has logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
    }

    @Test
    public void bannerShowsAtItsPositionAndHideKeepsIt() {
        bridge.showBanner();
        // Position 1 puts the banner at the top and 0 at the bottom, as the gravity checks below
        // expect.
        bridge.bannerPosition = 1;
        bridge.setupBanner(320, 50);
        // setupBanner adds one FrameLayout to the container and keeps it GONE until showBanner.
        FrameLayout banner = (FrameLayout) container.getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());

        bridge.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        assertEquals(320, banner.getChildAt(0).getLayoutParams().width);
        assertEquals(50, banner.getChildAt(0).getLayoutParams().height);

        bridge.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        bridge.bannerPosition = 0;
        bridge.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Hiding and showing again reuse the same banner view, so the container and the banner
        // each still hold one child.
        assertEquals(1, container.getChildCount());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void showBannerBeforeALoadDoesNothing() {
        // A zero width makes the load fail, so there is no ad to show and the banner stays GONE.
        bridge.setupBanner(0, 50);
        bridge.showBanner();
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
    }

    @Test
    public void interstitialShowsClosesAndReloads() {
        bridge.showInterstitial();
        bridge.setupInterstitial(320, 480);
        assertTrue(bridge.isInterstitialReady());

        bridge.showInterstitial();
        assertTrue(bridge.isInterstitialReady());
        // The first show came before any load, hence noInterstitialAds. The ad then shows and
        // closes at once, and isInterstitialReady still being true means a new ad loaded after the
        // close.
        assertEquals(List.of("UnityAdsObj.noInterstitialAds()", "UnityAdsObj.interstitialAdShow()",
                "UnityAdsObj.adsClose()"), unityMessages());
    }

    @Test
    public void rewardVideoRewardsClosesAndReloads() {
        bridge.unityObjectName = "Ads";
        bridge.showRewardVideo();
        bridge.setupRewardVideo(320, 480);
        assertTrue(bridge.isRewardReady());

        bridge.showRewardVideo();
        assertTrue(bridge.isRewardReady());
        assertEquals(List.of("Ads.noRewardAds()", "Ads.onReward()", "Ads.adsClose()"), unityMessages());
    }

    @Test
    public void failedLoadsRetryElevenTimesAfter3SecondsOnSeparateCounts() {
        // One failed attempt at once plus eleven retries gives the twelve expected error lines.
        bridge.setupInterstitial(0, 480);
        waitJustUnderTheRetryDelay();
        assertEquals(1, bridgeLogs("interstitial ads load error:"));
        runPostedRetries();
        assertEquals(12, bridgeLogs("interstitial ads load error:"));
        assertFalse(bridge.isInterstitialReady());

        // The reward count is separate, so it still allows eleven retries after the interstitial
        // ones are spent.
        bridge.setupRewardVideo(320, 0);
        waitJustUnderTheRetryDelay();
        assertEquals(1, bridgeLogs("reward ads error:"));
        runPostedRetries();
        assertEquals(12, bridgeLogs("reward ads error:"));
        assertFalse(bridge.isRewardReady());
    }

    @Test
    public void aLoadedAdRenewsTheRetries() {
        bridge.setupInterstitial(0, 480);
        runPostedRetries();
        // A successful load resets the count, so the next failing load logs twelve more lines, 24
        // in all.
        bridge.loadInterstitial(320, 480);
        bridge.loadInterstitial(0, 480);
        runPostedRetries();
        assertEquals(24, bridgeLogs("interstitial ads load error:"));

        bridge.setupRewardVideo(0, 480);
        runPostedRetries();
        bridge.loadRewardAd(320, 480);
        bridge.loadRewardAd(0, 480);
        runPostedRetries();
        assertEquals(24, bridgeLogs("reward ads error:"));
    }

    @Test
    public void renderFailureDrawsOnTheInterstitialCount() {
        bridge.setupInterstitial(320, 480);
        // A finishing Activity makes the interstitial fail to render when it is shown.
        activity.finish();
        bridge.showInterstitial();
        waitJustUnderTheRetryDelay();
        assertEquals(1, bridgeLogs("interstitial ads success!"));
        runPostedRetries();
        // The render failure posts one reload after the same 3-second delay. The reload succeeds,
        // logs a second success and resets the count to 0.
        assertEquals(2, bridgeLogs("interstitial ads success!"));
        assertEquals(0, bridge.interstitialRetryCount);

        // With the count past maxRetryCount, a render failure posts no reload and sends nothing to
        // Unity.
        bridge.interstitialRetryCount = bridge.maxRetryCount + 1;
        bridge.showInterstitial();
        runPostedRetries();
        assertEquals(2, bridgeLogs("interstitial ads success!"));
        assertTrue(unityMessages().isEmpty());
    }
}
