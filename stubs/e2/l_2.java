// Stand-in for the ads SDK's entry point: there is nothing to initialise, so it reports done.
package e2;

import android.content.Context;

import j2.b_2;

public final class l_2 {
    public static void a(Context context, b_2 listener) {
        listener.a();
    }
}
