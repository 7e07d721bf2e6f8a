/*
 * Supplies one row per AyatModel in arrData to a list view, reusing recycled rows. Each row shows
 * its item's Arabic, translation and transliteration. The hide flag is fixed at construction and
 * collapses the translation in every row. An item whose isSelected is true gets the highlight
 * colour as its row background.
 */
package com.bellemex.ayatulkursi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellemex.ayatulkursi.AyatModel;
import com.bellemex.ayatulkursi.R;

import java.util.ArrayList;

/**
 * The rows of the detail screen: Arabic, translation and transliteration. hide leaves the
 * translation out, and the selected row is highlighted.
 */
public class Ayat_Adapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<AyatModel> arrData;
    private final boolean hide;

    public Ayat_Adapter(Context context, ArrayList<AyatModel> arrData, boolean hide) {
        this.context = context;
        this.arrData = arrData;
        this.hide = hide;
    }

    @Override
    public int getCount() {
        return arrData.size();
    }

    @Override
    public AyatModel getItem(int position) {
        return arrData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids run from 0 to getCount() minus 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old text, visibility and background, so each of them is set
        // again below on every call.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_ayat, parent, false);
        AyatModel ayat = arrData.get(position);
        ((TextView) row.findViewById(R.id.tvArabic)).setText(ayat.getArabic());
        TextView tvTranslation = row.findViewById(R.id.tvTranslation);
        tvTranslation.setText(ayat.getTranslation());
        tvTranslation.setVisibility(hide ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(R.id.tvTransliteration)).setText(ayat.getTranslitration());
        // The background is set to transparent rather than left alone, so a recycled row that was
        // highlighted loses the highlight.
        row.setBackgroundColor(ayat.isSelected() ? ContextCompat.getColor(context, R.color.highlight) : Color.TRANSPARENT);
        return row;
    }
}
