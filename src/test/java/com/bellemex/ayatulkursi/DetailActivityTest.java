/*
 * Drives DetailActivity under Robolectric and checks its state through its fields and views.
 * Before each test, every media file is made to last one second, and a data source is named by its
 * asset's offset in the package. That lets asset() name what the player holds. Playback time moves
 * only when the main looper is idled, so a test can reach a completion or a mid-item position
 * exactly.
 */
package com.bellemex.ayatulkursi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** The recitation screen: its rows, playback ayah by ayah or in full, reset, share and permissions. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private ActivityController<DetailActivity> controller;
    private DetailActivity detail;

    @Before
    public void open() {
        // Every audio asset lasts a second here; an asset is known by its offset in the package.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Two assets at different offsets get different names, and asset() rebuilds the same name
        // by the same rule for comparison.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        controller = Robolectric.buildActivity(DetailActivity.class).setup();
        detail = controller.get();
    }

    /**
     * Opens the asset only to read its start offset; try-with-resources closes the descriptor
     * again.
     */
    private DataSource asset(String name) throws IOException {
        try (AssetFileDescriptor fd = detail.getAssets().openFd(name + ".wav")) {
            return DataSource.toDataSource(String.valueOf(fd.getStartOffset()));
        }
    }

    /**
     * Checks three things together: the loaded asset, whether the player runs, and the play
     * control's image, pause while playing and play while paused.
     */
    private void assertPlaying(String name, boolean playing) throws IOException {
        assertEquals(asset(name), shadowOf(detail.mediaPlayer).getDataSource());
        assertEquals(playing, detail.mediaPlayer.isPlaying());
        assertEquals(playing ? R.drawable.pause : R.drawable.play,
                shadowOf(detail.ivPlay.getBackground()).getCreatedFromResId());
    }

    /**
     * Exactly one of the first seven rows may be selected; the loop needs arrData to hold at least
     * seven items.
     */
    private void assertOnlySelected(int row) {
        for (int i = 0; i < 7; i++) {
            assertEquals(i == row, DetailActivity.arrData.get(i).isSelected());
        }
    }

    private void click(int id) {
        detail.findViewById(id).performClick();
    }

    private void tapRow(int row) {
        ListView list = detail.findViewById(R.id.listAyat);
        // A null view still reaches the list's item click listener with this position and id.
        list.performItemClick(null, row, row);
    }

    @Test
    public void opensOnSevenRowsInEnglishWithTheFirstSelectedAndPaused() throws IOException {
        String[] translation = detail.getResources().getStringArray(R.array.translation);
        assertEquals(7, detail.adapter.getCount());
        assertEquals("Neither drowsiness overtakes Him nor sleep.", translation[1]);
        assertEquals(translation[6], detail.adapter.getItem(6).getTranslation());
        assertOnlySelected(0);
        assertPlaying("Ayat 0", false);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.listAyat).getVisibility());
        // The full-recitation scroll view starts invisible, so only the ayah list shows.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void playPausesAndResumes() throws IOException {
        click(R.id.rlPlay);
        assertPlaying("Ayat 0", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        click(R.id.rlPlay);
        assertPlaying("Ayat 0", false);
        click(R.id.rlPlay);
        assertPlaying("Ayat 0", true);
        // 400 ms played before the pause, so a position of at least 400 proves the item resumed
        // rather than restarted.
        assertTrue(detail.mediaPlayer.getCurrentPosition() >= 400);
    }

    @Test
    public void tappingARowPlaysItAndMovesTheHighlight() throws IOException {
        tapRow(3);
        assertPlaying("Ayat 3", true);
        assertOnlySelected(3);
    }

    @Test
    public void eachCompletedAyahPlaysTheNextAndTheLastStops() throws IOException {
        tapRow(5);
        // 1100 ms outlasts the 1000 ms item, so Ayat 5 completes and Ayat 6 starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertPlaying("Ayat 6", true);
        assertOnlySelected(6);
        // The second wait completes Ayat 6, the last. Playback then stops with Ayat 6 still
        // loaded, and selected goes back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertPlaying("Ayat 6", false);
        assertEquals(0, detail.selected);
    }

    @Test
    public void toggleSwitchesToTheFullRecitationAndBack() throws IOException {
        click(R.id.toggleAyat);
        assertPlaying("Ayaat al kursi", false);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.listAyat).getVisibility());
        click(R.id.rlPlay);
        assertPlaying("Ayaat al kursi", true);
        click(R.id.toggleAyat);
        assertPlaying("Ayat 0", false);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.listAyat).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void resetRestartsTheCurrentItem() throws IOException {
        tapRow(2);
        // After 600 ms into Ayat 2, a position under 100 separates a restart from playback that
        // carried on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(R.id.rlReset);
        assertPlaying("Ayat 2", true);
        assertTrue(detail.mediaPlayer.getCurrentPosition() < 100);
    }

    @Test
    public void shareWritesTheImageAndOffersItsContentUri() {
        click(R.id.rlShare);
        // The image must be written under images in the cache directory, and the shared uri names
        // that same path through the app's file provider.
        assertTrue(new File(detail.getCacheDir(), "images/image.png").length() > 0);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.bellemex.ayatulkursi.fileProvider/images/image.png", stream.toString());
    }

    @Test
    public void storagePermissionIsAskedAndOnlyAFullGrantShowsNoToast() {
        // 123 is the request code the screen asks with. Feeding the result back with both grants
        // shows no toast, while one denial out of two shows it.
        assertEquals(123, shadowOf(detail).getLastRequestedPermission().requestCode);
        String[] permissions = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        detail.onRequestPermissionsResult(123, permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getTextOfLatestToast());
        detail.onRequestPermissionsResult(123, permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenStaysOnWhileOpenAndIsReleasedOnLeaving() {
        int flags = detail.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Leaving through rlLeft finishes the screen; the pause step that follows is where the
        // keep-screen-on flag must be cleared.
        click(R.id.rlLeft);
        controller.pause();
        flags = detail.getWindow().getAttributes().flags;
        assertFalse((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(detail.isFinishing());
    }
}
