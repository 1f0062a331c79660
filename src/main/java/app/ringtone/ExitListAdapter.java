/*
 * Shows each line of the exit list as one row of the platform's single-text-view list item.
 */
package app.ringtone;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row a line of the exit list.
 */
public final class ExitListAdapter extends ArrayAdapter<String> {
    public ExitListAdapter(Context context, String[] lines) {
        super(context, android.R.layout.simple_list_item_1, lines);
    }
}
