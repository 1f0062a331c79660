/*
 * Handles the two buttons of the activity's exit dialog, and each one first dismisses the dialog.
 * cadbtnNo then opens this app's store page with an ACTION_VIEW intent, and cadbtnYes finishes the
 * activity. Any other view id falls through the switch and does nothing.
 */
package app.ringtone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratetia.btsringtones.OneActivity;
import com.bratetia.btsringtones.R;

public final class CadClickListener implements View.OnClickListener {
    public final OneActivity activity;

    public CadClickListener(OneActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.cadbtnNo:
                activity.exitDialog.dismiss();
                // The package name is read from the running app, so the link follows whichever
                // package is installed.
                String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                break;
            case R.id.cadbtnYes:
                activity.exitDialog.dismiss();
                activity.finish();
                break;
        }
    }
}
