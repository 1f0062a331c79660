// Stand-in for the support library's permission request: hands on to the framework.
package z;

import android.app.Activity;

public final class b_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
