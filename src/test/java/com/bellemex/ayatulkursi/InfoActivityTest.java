/*
 * Builds InfoActivity for each test and checks the intents its rows start and the state its ad
 * views are left in. Robolectric records started intents instead of launching them, so each can be
 * read back right after its click.
 */
package com.bellemex.ayatulkursi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The info screen: its links, its back control and its ads, whose loads have failed once it is set up. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own fully set-up screen.
     */
    private final InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();

    @Test
    public void facebookAndTwitterRowsShareTheStorePage() {
        // Both share links must end with the encoded store address; the checks allow any text
        // between the service's prefix and it.
        String store = Uri.encode("https://play.google.com/store/apps/details?id=com.bellemex.ayatulkursi");
        info.findViewById(R.id.rlFb).performClick();
        Intent facebook = shadowOf(info).getNextStartedActivity();
        info.findViewById(R.id.rlTwt).performClick();
        Intent twitter = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertTrue(facebook.getDataString().startsWith("https://www.facebook.com/") && facebook.getDataString().endsWith(store));
        assertTrue(twitter.getDataString().startsWith("https://twitter.com/") && twitter.getDataString().endsWith(store));
    }

    @Test
    public void backWithNoAdLoadedClosesAtOnce() {
        // With no interstitial loaded, the back row must finish the screen directly.
        info.findViewById(R.id.rlLeft).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void nativeAdViewIsGoneOnceItsLoadFails() {
        // GONE shows that the screen hides the native ad view when its load fails.
        assertEquals(View.GONE, info.findViewById(R.id.adView2).getVisibility());
    }
}
