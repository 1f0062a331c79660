// Stand-in for the ads SDK's interstitial ad. No real ads are served: load answers later on the
// main looper with a loaded ad, and show reports shown, then dismissed, also later on the main
// looper. A test may make loads fail (failLoads) or shows fail (failShows).
package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.LoadError;
import adview.AdLoadRequest;

public class FullscreenAd {
    public static String failLoads;
    public static boolean failShows;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private FullscreenAdCallback callback;

    public static void load(Activity activity, String adUnitId, AdLoadRequest request, FullscreenAdCallback callback) {
        String error = failLoads;
        main.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(new LoadError(error));
            } else {
                callback.onAdLoaded(new FullscreenAd());
            }
        });
    }

    public void setCallback(FullscreenAdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        boolean fail = failShows;
        main.post(() -> {
            if (callback == null) {
                return;
            }
            if (fail) {
                callback.onAdFailedToShow();
            } else {
                callback.onAdShown();
                callback.onAdDismissed();
            }
        });
    }
}
