/*
 * Tests the song grid and the player screen under Robolectric, where the player's clock moves only
 * when the main looper is advanced. idle, which other tests also use, moves time forward by the
 * given milliseconds and runs whatever is then due. icon reads which drawable resource an
 * ImageView was set from.
 */
package com.bratetia.btsringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void idle(int ms) {
        // idleFor advances the clock and runs tasks up to that time; the following idle runs tasks
        // those tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsOneCardATitleAndTapOpensThatSong() {
        TwoActivity grid = Robolectric.setupActivity(TwoActivity.class);
        assertEquals(grid.titles.length, grid.gridSounds.getAdapter().getCount());
        // Builds the view at position 43 directly, without scrolling the grid.
        android.view.View cell = grid.gridSounds.getAdapter().getView(43, null, grid.gridSounds);
        assertTrue(cell instanceof SquareCardView);
        assertEquals("Idol", ((TextView) cell.findViewById(R.id.txtSoundTitle)).getText().toString());

        // pick also fills AppUtils with the title and resource name that the player reads.
        ThreeActivity player = Songs.pick(43);
        assertEquals("Idol", AppUtils.songTitle);
        assertEquals("idol", AppUtils.songResourceName);
        assertEquals("Idol", player.songTitle.getText().toString());
        assertEquals(R.raw.idol, player.rawResId);
    }

    @Test
    public void playPauseProgressAndSeek() {
        ThreeActivity player = Songs.pick(32);
        player.playButton.performClick();
        assertTrue(player.player.isPlaying());
        assertEquals(R.drawable.ic_pause_round, icon(player.playButton));

        idle(30000);
        // After 30 s the labels read 00:30 elapsed and 01:05 left, so the song lasts 95 s; the
        // seek bar counts milliseconds.
        assertEquals("00:30", player.positionText.getText().toString());
        assertEquals("01:05", player.remainingText.getText().toString());
        assertEquals(30000, player.seekBar.getProgress());

        // Simulates the user dragging the bar to 60000 ms.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 60000, true);
        idle(0);
        assertEquals(60000, player.player.getCurrentPosition());

        player.playButton.performClick();
        assertFalse(player.player.isPlaying());
        assertEquals(R.drawable.ic_play_round, icon(player.playButton));
    }

    @Test
    public void repeatTogglesLoopingAndCompletionResetsIcon() {
        ThreeActivity player = Songs.pick(23);
        player.repeatButton.performClick();
        assertTrue(player.player.isLooping());
        assertEquals(R.drawable.ic_repeat_on, icon(player.repeatButton));
        player.repeatButton.performClick();
        assertFalse(player.player.isLooping());
        assertEquals(R.drawable.ic_repeat_off, icon(player.repeatButton));

        player.playButton.performClick();
        // Playing past the song's length with looping off completes it, and completion resets the
        // play icon.
        idle(Songs.LENGTH_MS + 1000);
        assertFalse(player.player.isPlaying());
        assertEquals(R.drawable.ic_play_round, icon(player.playButton));
    }

    @Test
    public void backStopsAndReleasesAPlayingOrPausedSong() {
        // One tap leaves the song playing and two leave it paused; back must release the player in
        // both cases.
        for (int taps : new int[]{1, 2}) {
            ThreeActivity player = Songs.pick(32);
            for (int tap = 0; tap < taps; tap++) {
                player.playButton.performClick();
            }
            player.onBackPressed();
            assertNull(player.player);
            assertTrue(player.isFinishing());
        }
    }

    @Test
    public void downloadCopiesTheSongUnderItsTitle() throws Exception {
        for (int position : new int[]{23, 32}) {
            ThreeActivity player = Songs.pick(position);
            player.downloadButton.performClick();
            // The copy goes under Ringtones/ in external storage, named by the title with .mp3
            // added.
            File file = new File(Environment.getExternalStorageDirectory(), "Ringtones/" + AppUtils.songTitle + ".mp3");
            // The file must match the raw resource byte for byte.
            assertArrayEquals(player.getResources().openRawResource(player.rawResId).readAllBytes(), Files.readAllBytes(file.toPath()));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(AppUtils.songTitle + " Downloaded to "));
        }
    }
}
