// Stand-in for the ads SDK's mediation listener: hears interstitial load and show events.
package internal;

import ads.LoadError;
import mediation.InterstitialListener;

public interface MediationListener extends InterstitialListener {
    void onLoadFailed(LoadError error);

    void onLoaded();

    void onClosed();

    void onOpened();
}
