package com.bellemex.ayatulkursi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.bellemex.ayatulkursi.helper.HelperMethods;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Locale;

/**
 * Every screen extends this: the shared media player, the resources' language, opening screens,
 * the ads and the links that the info screen shares the store page on.
 */
public class BaseClass extends Activity implements View.OnClickListener {
    // Google's published test unit: the ads stand-in serves nothing in any case.
    static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public MediaPlayer mediaPlayer;
    public InterstitialAd interstitial;
    public String fbLink = "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(HelperMethods.STORE_LINK);
    public String twtLink = "https://twitter.com/intent/tweet?url=" + Uri.encode(HelperMethods.STORE_LINK);

    /**
     * Plays the asset name + ".wav" from its start in place of whatever was playing. The completion
     * listener stays as it was.
     */
    public void playSound(String name) {
        try {
            AssetFileDescriptor afd = getAssets().openFd(name + ".wav");
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the locale of the context's resources: "1" is Urdu (values-ur), anything else English
     * (the default resources).
     */
    public static void changeConfig(Context context, String lang) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = new Locale(lang.equals("1") ? "ur" : "en");
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public void intentCall(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /** Loads the banner of a layout that holds an AdView with the id adView. */
    public void createAd() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void createFullAdd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /** Each screen calls this first from its own onClick; no click needs anything here. */
    @Override
    public void onClick(View v) {
    }
}
