// Stand-in for the request library's queue factory.
package c2;

import android.content.Context;

import b2.q_2;

public final class l_2 {
    public static q_2 a(Context context) {
        return new q_2();
    }
}
