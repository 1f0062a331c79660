// Stand-in for the ads SDK's entry point: there is nothing to initialise, so it reports done.
package ads;

import android.content.Context;

public final class AdsSdk {
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitialized();
    }
}
