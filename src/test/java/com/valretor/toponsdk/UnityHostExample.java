/*
 * Runs a script of bridge calls, taken from the calls system property or else EVERY_JOB, on a
 * Robolectric Activity and prints what happens. Each step sets a public field or invokes a public
 * method by reflection. It then advances the main looper a minute so posted retries run, and
 * prints the view tree under the FrameLayout. Logs stream to standard out, so Unity messages and
 * bridge lines appear between the steps.
 */
package com.valretor.toponsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Plays Unity's part, as a game's C# does through AndroidJavaObject: it constructs the bridge with
 * an Activity and a FrameLayout, sets public fields and calls public methods by name. Run it with
 * mvn -q test -Dtest=UnityHostExample -Dcalls="bannerPosition=1;setupBanner 320 50;showBanner"
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Steps are separated by ';'. "name=value" sets a field, and "name n n" calls a method with
     * int arguments.
     */
    private static final String EVERY_JOB = "showBanner;showInterstitial;showRewardVideo;"
            + "bannerPosition=1;setupBanner 320 50;showBanner;hideBanner;bannerPosition=0;showBanner;"
            + "setupInterstitial 0 480;setupInterstitial 320 480;isInterstitialReady;showInterstitial;"
            + "unityObjectName=GameAds;setupRewardVideo 320 480;isRewardReady;showRewardVideo;isRewardReady";

    @Test
    public void playUnity() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frameLayout = new FrameLayout(activity);
        activity.setContentView(frameLayout);
        TopOnAdBridge bridge = new TopOnAdBridge(activity, frameLayout);

        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        dialog.onBackPressed();
        // Prints true when a back press leaves the dialog showing, as LoadingDialogTest expects.
        System.out.println("loading dialog shows after a back press: " + dialog.isShowing());

        for (String call : System.getProperty("calls", EVERY_JOB).split(";")) {
            System.out.println("> " + call.trim());
            // Splits on '=' with optional spaces or on runs of spaces: "setupBanner 320 50" gives
            // three words and "bannerPosition=1" gives two.
            String[] words = call.trim().split("\\s*=\\s*|\\s+");
            if (call.contains("=")) {
                Field field = TopOnAdBridge.class.getField(words[0]);
                // An int field gets the parsed number, and any other field gets the raw text, so
                // it must be a String field.
                field.set(bridge, field.getType() == int.class ? Integer.valueOf(words[1]) : words[1]);
            } else {
                // Every argument is typed int, so only methods whose parameters are all int can be
                // named. A bare name finds the no-argument method.
                Class<?>[] types = new Class<?>[words.length - 1];
                Object[] arguments = new Object[words.length - 1];
                for (int i = 1; i < words.length; i++) {
                    types[i - 1] = int.class;
                    arguments[i - 1] = Integer.valueOf(words[i]);
                }
                Object result = TopOnAdBridge.class.getMethod(words[0], types).invoke(bridge, arguments);
                // Void methods return null and print nothing, while the ready checks print their
                // boolean.
                if (result != null) {
                    System.out.println("returns " + result);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            printViews(frameLayout, "  ");
        }
        dialog.dismiss();
    }

    private static void printViews(FrameLayout parent, String indent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // Each child must carry FrameLayout.LayoutParams. The mask keeps only the vertical
            // gravity, so TOP | CENTER_HORIZONTAL prints as top.
            int gravity = ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity
                    & Gravity.VERTICAL_GRAVITY_MASK;
            System.out.println(indent + view.getClass().getSimpleName() + ": "
                    + (view.getVisibility() == View.VISIBLE ? "visible" : "gone")
                    + (gravity == Gravity.TOP ? ", top" : gravity == Gravity.BOTTOM ? ", bottom" : "")
                    + ", " + view.getWidth() + "x" + view.getHeight());
            if (view instanceof FrameLayout) {
                printViews((FrameLayout) view, indent + "  ");
            }
        }
    }
}
