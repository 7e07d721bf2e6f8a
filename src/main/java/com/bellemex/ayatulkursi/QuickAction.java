package com.bellemex.ayatulkursi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.bellemex.ayatulkursi.helper.User;

/**
 * The detail screen's settings popup: English or Urdu, and the translation on or off. It opens on
 * the saved settings and saves each change at once; a picked language is applied to the resources'
 * locale too. A touch outside closes it.
 */
public class QuickAction extends PopupWindow {

    public QuickAction(final Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.quick_action, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Without a background a touch outside would not dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        RadioGroup rgLanguage = getContentView().findViewById(R.id.rgLanguage);
        rgLanguage.check(User.getString("LanguageSelected", "0", context).equals("1") ? R.id.rbUrdu : R.id.rbEnglish);
        rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            String lang = checkedId == R.id.rbUrdu ? "1" : "0";
            User.setString("LanguageSelected", lang, context);
            BaseClass.changeConfig(context, lang);
        });

        CheckBox cbTranslation = getContentView().findViewById(R.id.cbTranslation);
        cbTranslation.setChecked(!User.getBooleean("off", false, context));
        cbTranslation.setOnCheckedChangeListener((button, checked) -> User.setBoolean("off", !checked, context));
    }

    /** Opens the popup just below the anchor. */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
