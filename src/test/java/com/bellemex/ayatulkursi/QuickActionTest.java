/*
 * Opens the settings popup from the detail screen's rlRight control, clicks controls in it and
 * checks how the first row and the artwork respond. The first translation is read the way the list
 * would draw it, by building row 0 from the list's adapter. The artwork's resource id shows which
 * image the screen picked for the language and translation state.
 */
package com.bellemex.ayatulkursi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The settings popup of the recitation screen: language, translation, and what is kept of them. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {
    /**
     * The first row's translation as the screen must show it in Urdu and in English.
     */
    private static final String URDU_FIRST = "اللہ، اس کے سوا کوئی معبود نہیں، وہ زندہ ہے، سب کا تھامنے والا";
    private static final String ENGLISH_FIRST = "Allah: there is no god but He, the Ever-Living, the Sustainer of all that exists.";
    private DetailActivity detail;

    @Before
    public void open() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
    }

    /** Opens the popup, taps the given controls in it, and closes it. */
    private void settings(int... controls) {
        detail.findViewById(R.id.rlRight).performClick();
        // Returns the popup last shown in the application, here the one rlRight just opened.
        PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
        for (int id : controls) {
            popup.getContentView().findViewById(id).performClick();
        }
        popup.dismiss();
    }

    /** The first row's translation, as the list shows it, or null where the row hides it. */
    private String firstTranslation() {
        ListView list = detail.findViewById(R.id.listAyat);
        // With no recycled row, getView inflates a fresh one, so it reflects whatever adapter the
        // list holds now.
        TextView translation = list.getAdapter().getView(0, null, list).findViewById(R.id.tvTranslation);
        return translation.getVisibility() == View.VISIBLE ? translation.getText().toString() : null;
    }

    private int artwork() {
        return shadowOf(detail.ivAyat.getBackground()).getCreatedFromResId();
    }

    @Test
    public void urduTurnsTranslationAndArtworkToUrduAndEnglishBack() {
        settings(R.id.rbUrdu);
        assertEquals(URDU_FIRST, firstTranslation());
        // With the translation shown, img_01 pairs with Urdu and img_02 with English; the _1
        // variants appear while it is hidden.
        assertEquals(R.drawable.img_01, artwork());
        settings(R.id.rbEnglish);
        assertEquals(ENGLISH_FIRST, firstTranslation());
        assertEquals(R.drawable.img_02, artwork());
    }

    @Test
    public void translationOffHidesItAndShowsTheArtworkWithoutIt() {
        // Each click toggles the checkbox, so the first call hides the translation and the second
        // shows it again.
        settings(R.id.cbTranslation);
        assertEquals(null, firstTranslation());
        assertEquals(R.drawable.img_02_1, artwork());
        settings(R.id.cbTranslation);
        assertEquals(ENGLISH_FIRST, firstTranslation());
    }

    @Test
    public void reopeningInANewProcessKeepsTheSavedChoice() {
        // Both choices are saved by the popup's listeners; the statics are reset below, so the new
        // screen can learn them only from the saved preferences.
        settings(R.id.rbUrdu, R.id.cbTranslation);
        detail.finish();
        // A new process starts with the static settings at their defaults.
        DetailActivity.LANG = "0";
        DetailActivity.IS_HIDE = false;
        detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals(null, firstTranslation());
        assertEquals(R.drawable.img_01_1, artwork());
        // arrData is static, so this checks the data reloaded by the new screen carries the Urdu
        // text.
        assertEquals(URDU_FIRST, DetailActivity.arrData.get(0).getTranslation());
    }
}
