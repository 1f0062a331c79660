// Stand-in for the support library's activity: a plain framework Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
