/*
 * Binds each song title into the txtSoundTitle view of an item_sound card, one card per grid cell.
 */
package ringtone;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.bratetia.btsringtones.R;

/**
 * One card a title in the song grid.
 */
public final class SoundGridAdapter extends ArrayAdapter<String> {
    public SoundGridAdapter(Context context, String[] titles) {
        super(context, R.layout.item_sound, R.id.txtSoundTitle, titles);
    }
}
