/*
 * Player screen for one bundled song. The raw resource named by AppUtils.songResourceName is
 * loaded into a MediaPlayer, and the play, repeat and seek controls drive it. ProgressUpdater is
 * reposted on the main-thread handler every 100 ms and copies the position into the seek bar, the
 * two time labels and the play icon. The set-ringtone dialog stores a type code in
 * RingtoneConfig.ringtoneType and calls checkPermissionAndDownload. That either runs RingtoneTask
 * at once or goes through showPermissionDialog, request 101 in onRequestPermissionsResult and, if
 * needed, the write-settings screen answered as request 404 in onActivityResult. The download
 * button copies the same raw resource to external storage.
 */
package com.bratetia.btsringtones;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ringtone.RingtoneConfig;
import app.ringtone.RingtoneSetter;
import app.ringtone.RingtoneTask;
import app.util.AppUtils;

import adview.AdLoadRequest;
import adview.BannerSize;
import adview.BannerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class ThreeActivity extends Activity {
    public MediaPlayer player;
    public TextView songTitle;
    public TextView remainingText;
    public TextView positionText;
    public ImageView playButton;

    public ImageView repeatButton;
    /**
     * The same resource id the player is created from; the download button copies this resource.
     */
    public int rawResId;

    public TextView setRingtoneButton;

    public TextView downloadButton;
    /**
     * Mirrors the player's looping flag; the repeat button flips both together.
     */
    public boolean repeating = false;
    /**
     * True when the next tap on the play button starts playback.
     */
    public boolean paused = true;
    public SeekBar seekBar;
    /**
     * Remaining time as mm:ss, rewritten by ProgressUpdater; the value 00:00 is what it treats as
     * the end of the song.
     */
    public String remainingTime = "00:00";
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * run on the UI thread and may touch views.
     */
    public Handler handler = new Handler();
    /**
     * Both positions are in milliseconds and are held as doubles.
     */
    public double currentPosition = 0;
    public double duration = 0;
    public ProgressUpdater progressUpdater = new ProgressUpdater();
    public BannerView bannerAd;
    /**
     * Set in onCreate; the static showPermissionDialog reaches the activity only through this
     * field.
     */
    public static ThreeActivity instance;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_three);

        instance = ThreeActivity.this;

        try {
            adContainer = findViewById(R.id.adCont);
            bannerAd = new BannerView(this);

            bannerAd.setAdUnitId(getString(R.string.BANNER_AD_PUB_ID));

            adContainer.addView(bannerAd);

            loadBanner();

        } catch (Exception e) {
            e.printStackTrace();
        }

        setRingtoneButton = (TextView) findViewById(R.id.txtSetRingtone);
        downloadButton = (TextView) findViewById(R.id.txtDownload);
        player = MediaPlayer.create(ThreeActivity.this, getResources().getIdentifier(AppUtils.songResourceName, "raw", getPackageName()));
        songTitle = (TextView) findViewById(R.id.txtSongTitle);
        positionText = (TextView) findViewById(R.id.tvDuration);
        remainingText = (TextView) findViewById(R.id.tvElapsed);
        playButton = (ImageView) findViewById(R.id.ivPlay);
        repeatButton = (ImageView) findViewById(R.id.ivRepeate);
        rawResId = getResources().getIdentifier(AppUtils.songResourceName, "raw", getPackageName());

        songTitle.setText(AppUtils.songTitle);

        // The seek bar max is the duration in milliseconds, so progress units are milliseconds: a
        // 30000 ms song gives a max of 30000.
        duration = player.getDuration();


        seekBar = (SeekBar) findViewById(R.id.seek_bar);

        seekBar.setMax((int) duration);

        seekBar.setPadding(0, 0, 0, 0);

        // The touch listener seeks only while playing. The change listener seeks on any user
        // change, paused or not.
        seekBar.setOnTouchListener(new SeekTouchListener());

        seekBar.setOnSeekBarChangeListener(new SeekChangeListener());

        playButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // start resumes from the paused position. The bar is set at once so it jumps
                // before the first tick, then the update loop is posted 100 ms later.
                if (paused) {

                    player.start();

                    currentPosition = player.getCurrentPosition();
                    seekBar.setProgress((int) currentPosition);

                    handler.postDelayed(progressUpdater, 100);

                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_round));
                    paused = false;

                } else {

                    player.pause();


                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_round));
                    paused = true;
                }
            }

        });

        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With looping on, MediaPlayer restarts the song itself and does not call the
                // completion listener.
                if (repeating) {
                    repeating = false;
                    repeatButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat_off));
                    player.setLooping(false);

                } else {
                    repeating = true;
                    repeatButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat_on));
                    player.setLooping(true);

                }

            }
        });
        // resets the play icon when the song completes
        player.setOnCompletionListener(new CompletionListener());
        // Shows the ringtone type dialog.
        setRingtoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap; each of its five rows dismisses it after
                // starting the permission check.
                final Dialog dialog = new Dialog(ThreeActivity.this);

                // The transparent window background lets the layout's own background show as the
                // dialog's shape.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.setContentView(R.layout.dialog_lay);

                dialog.show();

                LinearLayout lay1 = (LinearLayout) dialog.findViewById(R.id.lay1);
                LinearLayout lay2 = (LinearLayout) dialog.findViewById(R.id.lay2);
                LinearLayout lay3 = (LinearLayout) dialog.findViewById(R.id.lay3);
                LinearLayout lay4 = (LinearLayout) dialog.findViewById(R.id.lay4);
                LinearLayout lay5 = (LinearLayout) dialog.findViewById(R.id.lay5);


                lay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each row stores its own code in the static RingtoneConfig.ringtoneType
                        // before the permission check, so the last pick wins.
                        RingtoneConfig.ringtoneType = RingtoneManager.TYPE_RINGTONE;
                        checkPermissionAndDownload(ThreeActivity.this);
                        dialog.dismiss();
                    }
                });

                lay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RingtoneConfig.ringtoneType = RingtoneManager.TYPE_ALARM;
                        checkPermissionAndDownload(ThreeActivity.this);
                        dialog.dismiss();
                    }
                });

                lay3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RingtoneConfig.ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
                        checkPermissionAndDownload(ThreeActivity.this);
                        dialog.dismiss();
                    }
                });

                lay4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RingtoneConfig.ringtoneType = 104;
                        checkPermissionAndDownload(ThreeActivity.this);
                        dialog.dismiss();
                    }
                });
                lay5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RingtoneConfig.ringtoneType = 105;
                        checkPermissionAndDownload(ThreeActivity.this);
                        dialog.dismiss();
                    }
                });
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // The file goes to external storage root/app_name/songTitle.mp3. mkdirs
                    // returns false when the folder already exists, so isDirectory covers that
                    // case. If both are false, nothing is written and no message is shown.
                    String dir = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
                    File folder = new File(dir); //folder name
                    if (folder.mkdirs() || folder.isDirectory()) {
                        dir = dir + File.separator + AppUtils.songTitle + ".mp3";
                        copyRawToFile(ThreeActivity.this, rawResId, dir);
                    }


                } catch (IOException e) {
                    // A failed copy is only logged; the user gets no message.
                    Log.e("0000", "onClick: " + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Below API 23, or when the app may already write system settings, RingtoneTask runs at once.
     * Otherwise it runs only if all three listed permissions are granted; any one missing shows
     * the permission dialog instead.
     */
    public static void checkPermissionAndDownload(ThreeActivity threeActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(threeActivity)) {
                if (threeActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && threeActivity.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                        && threeActivity.checkSelfPermission(Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                    new RingtoneTask(threeActivity).execute();
                } else {
                    showPermissionDialog();
                }

            } else {
                new RingtoneTask(threeActivity).execute();
            }
        } else {
            new RingtoneTask(threeActivity).execute();
        }

    }

    public static void copyRawToFile(ThreeActivity context, int resourceId, String filePath) throws IOException {
        InputStream in = context.getResources().openRawResource(resourceId);
        FileOutputStream out = null;
        byte[] buff = new byte[1024];
        int read = 0;
        try {
            out = new FileOutputStream(filePath);
            // Copies in 1 KB chunks until read returns -1. The finally block closes the streams
            // even when the file can't be opened or a write fails.
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            in.close();
            if (out != null)
                out.close();
        }
        // Reached only when the copy finished; an exception from open, read or write leaves the
        // method before the toast.
        Toast.makeText(context.getApplicationContext(), AppUtils.songTitle + " Downloaded to " + filePath, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 505 is a pick result with a content URI. The first row's _id and display_name go to
        // RingtoneSetter, and try-with-resources closes the cursor. On an empty result getString
        // throws, and the catch only logs it.
        if (requestCode == 505) {
            if (resultCode == RESULT_OK && data.getData() != null) {
                try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                            "_id",
                            "display_name"}, null, null, null)) {

                    if (cursor != null) {
                        cursor.moveToFirst();
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        String contact = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                        RingtoneSetter.getInstance().setRingtone(this, id, contact);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "onActivityResult: " + e.getMessage());
                }
            }
        } else if (requestCode == 404) {
            // Request 404 is the return from the write-settings screen started in
            // onRequestPermissionsResult; the task runs only if the user allowed writing there,
            // otherwise nothing happens.
            if (Settings.System.canWrite(this)) {
                new RingtoneTask(this).execute();

            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // A playing or paused player is stopped, released and nulled, which also ends the progress
        // loop.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        // finish is called before super, so the activity closes even if super does not.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // Expects three results, one for each permission in the array built by
                // showPermissionDialog, in that order. A cancelled request gives none and asks again.
                if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    // WRITE_SETTINGS is not granted by the runtime dialog. When it is missing, the
                    // system screen for this package is opened, and its result arrives as request
                    // 404.
                    if (checkSelfPermission(Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 404);
                    } else {
                        new RingtoneTask(this).execute();
                    }
                } else {
                    showPermissionDialog();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Static so the static checkPermissionAndDownload can call it; it depends on instance being
     * set. The dialog has only a positive button, which requests the three permissions under code
     * 101. Cancelling the dialog requests nothing.
     */
    public static void showPermissionDialog() {
        String title = instance.getResources().getString(R.string.permission_title);
        String message = instance.getResources().getString(R.string.permission_msg);
        String positive = instance.getResources().getString(R.string.permission_positive);
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                instance.requestPermissions(permissions, 101);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        if (title != null)
            builder.setTitle(title);
        if (message != null)
            builder.setMessage(message);
        if (positive != null) {
            builder.setPositiveButton(positive, listener);
        }
        builder.create().show();
    }


    /**
     * Runs on the handler and posts itself again every 100 ms for as long as player is non-null;
     * onBackPressed nulls the player, which ends the loop on the next tick.
     */
    public final class ProgressUpdater implements Runnable {

        public final ThreeActivity activity;

        public ProgressUpdater() {
            this.activity = ThreeActivity.this;
        }


        @Override
        public void run() {

            if (activity.player != null) {

                activity.currentPosition = activity.player.getCurrentPosition();
                activity.seekBar.setProgress((int) activity.currentPosition);
                // Remaining time is the duration minus the position, split into whole minutes and
                // leftover seconds. For 185000 − 60000 = 125000 ms that is 2 minutes and 125 − 120
                // = 5 seconds, so 02:05.
                activity.remainingTime = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes((long) (activity.duration - activity.currentPosition)),
                        TimeUnit.MILLISECONDS.toSeconds((long) (activity.duration - activity.currentPosition)) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) (activity.duration - activity.currentPosition)))
                );
                // The elapsed position, for example 30000 ms as 00:30.
                activity.positionText.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes((long) (activity.currentPosition)),
                        TimeUnit.MILLISECONDS.toSeconds((long) (activity.currentPosition)) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) (activity.currentPosition)))
                ));
                activity.remainingText.setText("" + activity.remainingTime);
                // The repost comes before the end check, so the loop keeps running after the song
                // ends.
                activity.handler.postDelayed(this, 100);


                // 00:00 appears once less than one second remains, since both parts truncate. With
                // repeating on, paused becomes false; otherwise it becomes true, so the next tap
                // starts playback again. The icon set here is overwritten below by the paused
                // check.
                if (activity.remainingTime.equals("00:00")) {
                    if (activity.repeating) {
                        activity.playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_round));
                        activity.paused = false;
                    } else {
                        activity.playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_round));
                        activity.paused = true;
                    }

                    activity.seekBar.setProgress(0);
                }

                // Whatever the branches above set, the icon on each tick ends up matching the
                // paused flag.
                if (activity.paused) {
                    activity.playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_round));
                } else {
                    activity.playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_round));
                }
            }
        }

    }

    /**
     * Seeks to the bar's progress on every touch event while playing. This runs before the SeekBar
     * handles the event, so it reads the progress from before this touch. Returning false lets the
     * SeekBar still move its thumb.
     */
    public final class SeekTouchListener implements View.OnTouchListener {

        public final ThreeActivity activity;

        public SeekTouchListener() {
            this.activity = ThreeActivity.this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onTouch(final View view, final MotionEvent event) {

            if (activity.player != null && activity.player.isPlaying())
                activity.player.seekTo(((SeekBar) view).getProgress());

            return false;

        }

    }

    /**
     * Only changes made by the user seek the player. The setProgress calls from ProgressUpdater
     * arrive with fromUser false, so they cause no seek back into the player.
     */
    public final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {

        public final ThreeActivity activity;

        public SeekChangeListener() {
            this.activity = ThreeActivity.this;
        }


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (fromUser) {
                activity.player.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }

    public final class CompletionListener implements MediaPlayer.OnCompletionListener {

        public final ThreeActivity activity;

        public CompletionListener() {
            this.activity = ThreeActivity.this;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {

            // Only the icon resets; the paused flag is left unchanged.
            activity.playButton.setImageResource(R.drawable.ic_play_round);

        }

    }

    /**
     * Same sizing as the home screen: the display width in pixels divided by density, truncated to
     * whole dp, so 720 px at density 2 gives a 360 dp banner.
     */
    public void loadBanner() {
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        AdLoadRequest adRequest = new AdLoadRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        BannerSize adSize = BannerSize.forWidth(this,
                adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.load(adRequest);
    }

}
