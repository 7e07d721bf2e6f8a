/*
 * Clicks each control of the home screen and inspects the intent it starts. Robolectric records
 * these intents instead of launching them. The about and benefits screens are built on their own
 * to check the text they show.
 */
package com.bellemex.ayatulkursi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's buttons and rows, and the about and benefits screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * JUnit makes a new instance per test, so each test starts from a fresh home screen.
     */
    private final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

    private Intent click(int id) {
        menu.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so clicks in a row see each launch
        // once, in order; it gives null when the click started nothing.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void homeOpensDetailAboutBenefitsAndInfo() {
        assertEquals(DetailActivity.class.getName(), click(R.id.btnAyatulKursi).getComponent().getClassName());
        assertEquals(Abouts.class.getName(), click(R.id.btnAbout).getComponent().getClassName());
        assertEquals(Benefits.class.getName(), click(R.id.btnBenefits).getComponent().getClassName());
        assertEquals(InfoActivity.class.getName(), click(R.id.rlInfo).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePageOfThisPackage() {
        Intent intent = click(R.id.rlRate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The market-scheme intent is the one recorded, because Robolectric's startActivity
        // records it without throwing, so rate's web fallback is not reached here.
        assertEquals("market://details?id=com.bellemex.ayatulkursi", intent.getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = click(R.id.rlShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The store link is checked only as part of the text, which begins with the app name and a
        // line break.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.bellemex.ayatulkursi"));
    }

    @Test
    public void feedbackMailsWithTheVersionInItsSubject() {
        Intent intent = click(R.id.rlFeedBack);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        // The subject carries the build's version name, so this expectation must follow it
        // whenever the version changes.
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).contains("1.0.9"));
    }

    @Test
    public void aboutAndBenefitsShowTheirText() {
        // Each screen is built separately from the home screen; its text is compared with the same
        // string resource read through the home screen.
        TextView about = Robolectric.buildActivity(Abouts.class).setup().get().findViewById(R.id.tvText);
        TextView benefits = Robolectric.buildActivity(Benefits.class).setup().get().findViewById(R.id.tvText);
        assertEquals(menu.getString(R.string.about_text), about.getText().toString());
        assertEquals(menu.getString(R.string.benefits_text), benefits.getText().toString());
    }
}
