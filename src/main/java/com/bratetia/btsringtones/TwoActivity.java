/*
 * A full-screen activity that shows a banner ad and a grid of sound titles, and opens
 * ThreeActivity on a tap. onCreate first sets the window flags and layout. It then builds and
 * loads the banner inside a try block, so any failure there is only printed and the grid is still
 * set up. The click handler uses the tapped position to index both titles and fileNames before
 * handing off. AppUtils.canShowAds decides whether the next screen is reached directly or through
 * InterstitialLoader.
 */
package com.bratetia.btsringtones;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import app.ringtone.InterstitialLoader;

import ringtone.SoundGridAdapter;

import adview.AdLoadRequest;
import adview.BannerSize;
import adview.BannerView;

import app.util.AppUtils;

/**
 * Shows the sound list in a grid. A tap records the choice in AppUtils and opens
 * ThreeActivity, sometimes through an interstitial ad.
 */
public class TwoActivity extends Activity
{
    /**
     * Display titles for the grid. Entry i pairs with fileNames[i], so both arrays must keep the
     * same order, and fileNames must be at least as long because the adapter only sees this array.
     */
    public String titles[] = {"Map Of The Soul: Boy With Luv",
            "Map Of The Soul: Dionysus ",
            "Map Of The Soul: HOME",
            "Map Of The Soul: Jamais Vu",
            "Map Of The Soul: Make It Right",
            "Map Of The Soul: Mikrokosmos",
            "Map Of The Soul: Persona ",
            "Airplane",
            "Am I wrong",
            "Anpanman",
            "Awake",
            "Begin",
            "Best of me",
            "Blood sweat tears",
            "Blood sweat tears music box",
            "Boy in luv",
            "Boy meets evil",
            "Brand new day",
            "Butterfly Jimin",
            "Coffee",
            "Cypher",
            "Danger chorus",
            "Dimple",
            "Dna",
            "Dope",
            "Dope intro",
            "Dream glow 1",
            "Dream glow 2",
            "Epiphany",
            "Euphoria 1",
            "Euphoria 2",
            "Fake Love",
            "Fire",
            "For You",
            "Go Go",
            "Good Day",
            "heartbeat 1",
            "heartbeat 2",
            "heartbeat (notification)",
            "House Of Cards",
            "House Of Cards (notification)",
            "I Iike It",
            "I Need You piano",
            "Idol",
            "Im Fine",
            "Jump",
            "Just One day",
            "Let Go",
            "Lie Jimin",
            "Lights",
            "Lost",
            "Love Maze",
            "Love myself",
            "Ma city",
            "Magic shop",
            "Mama",
            "Mic drop",
            "No mor dream",
            "Not today",
            "Paradise",
            "Pied piper",
            "Propose",
            "Run",
            "2nd grade",
            "Save me",
            "Sea",
            "Seesaw",
            "Serendipity",
            "Singularity",
            "So what",
            "Spring",
            "Stigma",
            "tear outro",
            "The stars 5",
            "The truth untold ",
            "We are bulletproof",
            "We on",
            "Wings",
            "You never walk alone"};

    /**
     * Resource names matched to titles by index; the tapped one is stored in
     * AppUtils.songResourceName.
     */
    public String fileNames[] = {"aa_boy_with_luv"
            , "aa_dionysus_bts"
            , "aa_home_bts"
            , "aa_jamais_vu_bts"
            , "aa_make_it_right_bts"
            , "aa_mikrokosmos_bts"
            , "aa_persona"
            , "airplane_part_2"
            , "am_i_wrong"
            , "anpanman"
            , "awake"
            , "begin_hq"
            , "best_of_me"
            , "blood_sweat_tears"
            , "blood_sweat_tears_music_box"
            , "boy_in_luv"
            , "boy_meets_evil"
            , "brand_new_day"
            , "butterfly_jimin"
            , "coffee"
            , "cypher_4"
            , "danger"
            , "dimple"
            , "dna"
            , "dope"
            , "dope_intro_bts"
            , "dream_glow_jimin"
            , "dream_glow_ringtone"
            , "epiphany"
            , "euphoria_1"
            , "euphoria_2"
            , "fake_love"
            , "fire"
            , "for_you"
            , "go_go"
            , "good_day"
            , "heartbeat_1"
            , "heartbeat_2"
            , "heartbeat_notification"
            , "house_of_cards_1"
            , "house_of_cards_notification"
            , "i_like_it"
            , "i_need_u_piano"
            , "idol"
            , "im_fine"
            , "jump"
            , "just_one_day"
            , "let_go"
            , "lie_jimin"
            , "lights"
            , "lost"
            , "love_maze_bts"
            , "love_myself"
            , "ma_city"
            , "magic_shop_bts"
            , "mama"
            , "mic_drop"
            , "no_more_dream_bts"
            , "not_today_a_intro"
            , "paradise_intro"
            , "pied_piper"
            , "propose"
            , "run"
            , "s2nd_grade"
            , "save_me"
            , "sea"
            , "seesaw"
            , "serendipity"
            , "singularity"
            , "so_what_bts"
            , "spring_day"
            , "stigma"
            , "tear_outro"
            , "the_stars_v"
            , "the_truth_untold"
            , "we_are_bulletproof"
            , "we_on"
            , "wings"
            , "you_never_walk_alone"};

    /**
     * Assigned in onCreate; stays null if the try block fails before this assignment.
     */
    public BannerView bannerAd;
    public RelativeLayout adContainer;
    public GridView gridSounds;

    /**
     * These overrides only delegate to the superclass, and being final they can't be changed by
     * subclasses.
     */
    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
    }

    //Lifecycle Methods Starts
    @Override
    public final void onPause()
    {
        super.onPause();
    }
    @Override
    public final void onResume()
    {
        super.onResume();
    }
    //Lifecycle Methods Ends

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_two);

        try
        {
            //Banner ads
            adContainer = findViewById(R.id.adCont);
            bannerAd = new BannerView(this);
            // The ad unit id comes from resources and must be set before loadBannerAd calls load.
            bannerAd.setAdUnitId(getString(R.string.BANNER_AD_PUB_ID));
            adContainer.addView(bannerAd);
            loadBannerAd();
        }
        catch (Exception e)
        {
            // A failure is only printed, so the sound grid below is still built.
            e.printStackTrace();
        }

        gridSounds = findViewById(R.id.grdSounds);
        // The adapter sees only titles, so click positions range over titles.
        SoundGridAdapter adapter = new SoundGridAdapter(this,titles);
        gridSounds.setAdapter(adapter);
        gridSounds.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Both choices are stored in static AppUtils fields before either branch, so they
                // are in place whichever way the next screen is opened.
                AppUtils.songTitle = titles[position];
                AppUtils.songResourceName = fileNames[position];
                Intent three = new Intent(TwoActivity.this, ThreeActivity.class);
                if (AppUtils.canShowAds(TwoActivity.this))
                {
                    // The intent is passed to the loader instead of being started here.
                    InterstitialLoader.loadAd(TwoActivity.this,three,getString(R.string.INTRESTITIAL_AD_PUB_ID));
                }
                else {startActivity(three);}
            }
        });
    }

    // Loads a banner sized to the full screen width in dp.
    public final void loadBannerAd()
    {
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        // The request comes from a fresh builder with nothing set.
        AdLoadRequest request = new AdLoadRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Width in dp is pixels divided by density, truncated: 1080 px at density 2.625 gives
        // 411.43, which is passed as 411.
        BannerSize size = BannerSize.forWidth(this,(int)(metrics.widthPixels / metrics.density));
        bannerAd.setAdSize(size);
        bannerAd.load(request);
    }
}
