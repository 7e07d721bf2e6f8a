/*
 * Shows an info screen with rate, share, feedback and social-link buttons, along with a banner, an
 * interstitial and a native express ad. Clicks go through onClick to the helper methods or to
 * openUrl. Leaving the screen goes through onBackPressed, which shows the interstitial first when
 * one is ready.
 */
package com.bellemex.ayatulkursi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.bellemex.ayatulkursi.helper.HelperMethods;

public class InfoActivity extends BaseClass {
    Context context;
    RelativeLayout rlLeft, rlRate, rlShare, rlFeedBack, rlTwt, rlFb, rlGplus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        context = this;
        rlRate = findViewById(R.id.rlRate);
        rlShare = findViewById(R.id.rlShare);
        rlFeedBack = findViewById(R.id.rlFeedBack);

        rlLeft = findViewById(R.id.rlLeft);
        rlLeft.setOnClickListener(this);
        rlRate.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        rlFeedBack.setOnClickListener(this);

        rlFb = findViewById(R.id.rlFb);
        rlTwt = findViewById(R.id.rlTwt);
        rlFb.setOnClickListener(this);
        rlTwt.setOnClickListener(this);

        createAd();
        createFullAdd();
        nativeExpressAds();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The rate, share and feedback buttons call the shared helpers with this context, and the
        // social buttons open their links.
        switch (v.getId()) {
            case R.id.rlLeft:
                onBackPressed();
                break;
            case R.id.rlRate:
                HelperMethods.rate(context);

                break;
            case R.id.rlShare:
                HelperMethods.share(context);
                break;
            case R.id.rlFeedBack:
                HelperMethods.feedBack(context);
                break;


            case R.id.rlFb:
                openUrl(fbLink);
                break;
            case R.id.rlTwt:
                openUrl(twtLink);
                break;
        }
    }

    /**
     * Opens the link in whichever app handles ACTION_VIEW for it.
     */
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }


    /**
     * When an interstitial is ready, finishing waits for its close callback so the ad is seen
     * before the screen closes. Otherwise the screen closes at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Loads the native express ad in adView2 with video muted at start. The view is shown when an
     * ad loads and set to GONE when loading fails, so a failed ad takes no space.
     */
    public void nativeExpressAds() {
// Find the NativeExpressAdView and load a request.
        final NativeExpressAdView mAdView = findViewById(R.id.adView2);
// Set the video options.
        mAdView.setVideoOptions(new VideoOptions.Builder()
                .setStartMuted(true)
                .build());

        final VideoController mVideoController = mAdView.getVideoController();
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                Log.d("", "Video playback is finished.");
                super.onVideoEnd();
            }
        });


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);

                if (mVideoController.hasVideoContent()) {
                    Log.d("", "Received an ad that contains a video asset.");
                } else {
                    Log.d("", "Received an ad that does not contain a video asset.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdView.setVisibility(View.GONE);
            }
        });
        mAdView.loadAd(new AdRequest.Builder().build());
    }
}
