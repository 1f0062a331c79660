/*
 * Gets the ringtone player to open with a chosen sound. It builds the grid activity, registers a
 * fixed length for that sound's raw resource with Robolectric's media player shadow, clicks the
 * grid cell and brings up the activity that the click started. adChecks is set before the grid is
 * created, and the length is registered before the click.
 */
package com.bratetia.btsringtones;

import static org.robolectric.Shadows.shadowOf;

import app.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Opens the player as a user does: a tap on the grid, with no ad in between. */
final class Songs {
    /**
     * Length in milliseconds given to every picked sound: 95000 ms is 1 min 35 s.
     */
    static final int LENGTH_MS = 95000;

    static ThreeActivity pick(int position) {
        AppUtils.adChecks = 1;
        TwoActivity grid = Robolectric.setupActivity(TwoActivity.class);
        // The host's part: Robolectric's player reads no file, so it is told the sound's length.
        int id = grid.getResources().getIdentifier(grid.fileNames[position], "raw", grid.getPackageName());
        String uri = "android.resource://" + grid.getPackageName() + "/" + id;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(LENGTH_MS, 0));
        grid.gridSounds.performItemClick(null, position, 0);
        // The click only records the intent; building ThreeActivity from it and calling setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(ThreeActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }
}
