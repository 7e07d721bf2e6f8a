package com.bellemex.ayatulkursi;

import android.os.Bundle;
import android.widget.TextView;

/**
 * About screen: one short text on the app.
 */
public class Abouts extends BaseClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.tvText)).setText(R.string.about_text);
    }
}
