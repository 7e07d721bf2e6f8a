/*
 * Acts as the main menu: each button opens another screen through intentCall or runs a rate, share
 * or feedback helper. A banner ad is created at start.
 */
package com.bellemex.ayatulkursi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bellemex.ayatulkursi.helper.HelperMethods;

public class MenuActivity extends BaseClass {
    Button btnAyatulKursi, btnAbout, btnBenefits;
    Context context;
    RelativeLayout rlInfo, rlRate, rlShare, rlFeedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        context = this;

        btnAyatulKursi = findViewById(R.id.btnAyatulKursi);
        btnAbout = findViewById(R.id.btnAbout);
        btnBenefits = findViewById(R.id.btnBenefits);


        btnAyatulKursi.setOnClickListener(this);
        btnAbout.setOnClickListener(this);
        btnBenefits.setOnClickListener(this);


        rlRate = findViewById(R.id.rlRate);
        rlShare = findViewById(R.id.rlShare);
        rlFeedBack = findViewById(R.id.rlFeedBack);
        rlInfo = findViewById(R.id.rlInfo);

        rlRate.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        rlFeedBack.setOnClickListener(this);
        rlInfo.setOnClickListener(this);

        createAd();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The large buttons open DetailActivity, Abouts, Benefits or InfoActivity, and the bar
        // buttons call the shared helper methods with this context.
        switch (v.getId()) {
            case R.id.btnAyatulKursi:
                intentCall(context, DetailActivity.class);
                break;
            case R.id.btnAbout:
                intentCall(context, Abouts.class);
                break;
            case R.id.btnBenefits:
                intentCall(context, Benefits.class);
                break;

            case R.id.rlInfo:
                intentCall(context, InfoActivity.class);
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


        }
    }

    /**
     * Back closes the menu through finish without calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
