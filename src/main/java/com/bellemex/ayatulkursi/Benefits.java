package com.bellemex.ayatulkursi;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Benefits screen: one short text on the benefits of reciting Ayat al-Kursi.
 */
public class Benefits extends BaseClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.tvText)).setText(R.string.benefits_text);
    }
}
