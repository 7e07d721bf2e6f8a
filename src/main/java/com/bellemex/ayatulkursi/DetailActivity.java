/*
 * Plays a recited text in one of two modes: a full recitation in a scroll view, or a list in which
 * each verse's track starts the next when it ends. All audio goes through the one mediaPlayer. The
 * completion listener attached to it decides what happens when a track ends, so each start path
 * attaches fullCompletion or ayatByAyatCompletion. The verse list, adapter, artwork and settings
 * are static so that the static reloadData and setImage can refresh them after the settings popup
 * closes. The screen is kept awake during playback.
 */
package com.bellemex.ayatulkursi;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bellemex.ayatulkursi.adapter.Ayat_Adapter;
import com.bellemex.ayatulkursi.helper.HelperMethods;
import com.bellemex.ayatulkursi.helper.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DetailActivity extends BaseClass {
    static ImageView ivSetting;
    RelativeLayout rlShare, rlLeft, rlRight, rlPlay, rlReset;
    static ImageView ivPlay;
    ListView listAyat;
    RelativeLayout rlAyat;
    ScrollView scrollView;
    /**
     * Holds one model per verse, filled by loadData. It is static so that reloadData can update
     * the translations in place.
     */
    public static ArrayList<AyatModel> arrData = new ArrayList<>();
    static Ayat_Adapter adapter;
    /**
     * Holds the language key read from preferences. The value "0" selects the img_02 artwork and
     * any other value selects img_01.
     */
    static String LANG = "0";
    /**
     * Index into arrData of the verse loaded in per-verse mode. It is reset to 0 when full
     * recitation is chosen or when the last verse ends.
     */
    int selected = 0;
    static ImageView ivAyat;
    static boolean IS_HIDE;
    Context context;
    ToggleButton toggleAyat;
    /**
     * Whether the UI treats audio as playing. The play button calls pauseClick when this is true
     * and resumeClick when it is false.
     */
    boolean isPlay = true;
    /**
     * Set when the toggle switches to full recitation, so that sharing can show that view again
     * and restart its track.
     */
    private boolean isAytalKursi = false;
    public static Context newcontext;

    /**
     * Ends full-recitation playback: it releases the screen wake, detaches itself from the player
     * and shows the play icon.
     */
    MediaPlayer.OnCompletionListener fullCompletion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            HelperMethods.forceScreenWake(DetailActivity.this, false);
            mediaPlayer.setOnCompletionListener(null);
            isPlay = false;
            ivPlay.setBackgroundResource(R.drawable.play);
        }
    };

    /**
     * Chains the verse tracks: each end moves selected forward, scrolls to it, plays it and
     * attaches this listener again. For example, with three items and selected at 1, selected
     * becomes 2 and "Ayat 2" plays. When that track ends, 2 is not below 2, so selected returns to
     * 0 and the play icon is shown.
     */
    MediaPlayer.OnCompletionListener ayatByAyatCompletion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            HelperMethods.forceScreenWake(DetailActivity.this, false);

            if (selected < adapter.getCount() - 1) {
                selected = selected + 1;
                listAyat.setSelection(selected);
                listAyat.smoothScrollToPosition(selected);
                playSound("Ayat " + selected);
                isPlay = true;
                maintainSelected();

                mediaPlayer.setOnCompletionListener(this);
            } else {
                mediaPlayer.setOnCompletionListener(null);
                selected = 0;
                ivPlay.setBackgroundResource(R.drawable.play);
                isPlay = false;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        context = this;
        createAd();
        HelperMethods.forceScreenWake(DetailActivity.this, true);

        // Storage permissions are requested only on API 22 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestAppPermissions(new
                            String[]{READ_EXTERNAL_STORAGE,
                            WRITE_EXTERNAL_STORAGE

                    }, R.string.app_name
                    , 123);
        }

        mediaPlayer = new MediaPlayer();

        listAyat = findViewById(R.id.listAyat);
        ivSetting = findViewById(R.id.ivSetting);
        rlAyat = findViewById(R.id.rlAyat);
        ivAyat = findViewById(R.id.ivAyat);


        rlRight = findViewById(R.id.rlRight);
        rlLeft = findViewById(R.id.rlLeft);
        scrollView = findViewById(R.id.scrollView);
        toggleAyat = findViewById(R.id.toggleAyat);
        ivPlay = findViewById(R.id.ivPlay);
        rlPlay = findViewById(R.id.rlPlay);
        rlShare = findViewById(R.id.rlShare);


        rlShare.setOnClickListener(this);
        rlPlay.setOnClickListener(this);

        rlReset = findViewById(R.id.rlReset);
        rlReset.setOnClickListener(this);


        rlLeft.setOnClickListener(this);
        rlRight.setOnClickListener(this);

        // LANG and IS_HIDE must be read before setImage, which picks the artwork from both. IS_HIDE
        // must be read before loadData, because the adapter takes its value at construction.
        LANG = User.getString("LanguageSelected", "0", context);
        IS_HIDE = User.getBooleean("off", false, context);
        setImage();

        changeConfig(context, LANG);

        loadData();

        // Stored statically because the static reloadData reads resources through it.
        newcontext = this;
        toggleAyat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                {
                    ivPlay.setBackgroundResource(R.drawable.pause);
                    isPlay = true;
                    // Checked means full recitation: the scroll view replaces the list, selected
                    // resets to 0 and the full track is loaded with its own listener.
                    if (isChecked) {
                        scrollView.setVisibility(View.VISIBLE);
                        listAyat.setVisibility(View.INVISIBLE);
                        selected = 0;
                        mediaPlayer.setOnCompletionListener(null);
                        playSound("Ayaat al kursi");
                        isAytalKursi = true;
                        mediaPlayer.setOnCompletionListener(fullCompletion);


                    } else {
                        // Unchecked returns to the list and loads the current verse's track with
                        // the chaining listener.
                        isAytalKursi = false;
                        playSound("Ayat " + selected);
                        mediaPlayer.setOnCompletionListener(ayatByAyatCompletion);

                        scrollView.setVisibility(View.INVISIBLE);
                        listAyat.setVisibility(View.VISIBLE);
                        maintainSelected();
                    }

                    // Both branches end paused. pauseClick pauses the new track if it started and
                    // clears its listener. The play button later resumes it through resumeClick,
                    // which attaches the matching listener again.
                    pauseClick();

                }

            }
        });

        // Loads the first verse and pauses it at once, so the screen opens ready but silent.
        playSound("Ayat " + selected);
        isPlay = true;
        pauseClick();

        // Highlights the first verse, since selected is still 0 here.
        arrData.get(selected).setIsSelected(true);
        adapter.notifyDataSetChanged();
        listAyat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Tapping a verse jumps to it, and the chain continues from that position.
                playSound("Ayat " + position);

                selected = position;
                isPlay = true;
                ivPlay.setBackgroundResource(R.drawable.pause);
                listAyat.setSelection(position);
                mediaPlayer.setOnCompletionListener(ayatByAyatCompletion);
                maintainSelected();
            }
        });

        // Attached last because pauseClick may have cleared the listener while pausing the first
        // track.
        mediaPlayer.setOnCompletionListener(ayatByAyatCompletion);


    }


    /**
     * Asks for the permissions only when at least one is missing and no rationale is due for any
     * of them.
     */
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                shouldShowRequestPermissionRationale = true;
                break;
            }
        }
        // Sums the checkSelfPermission results, where granted is 0 and denied is -1. For two
        // permissions with one denied, 0 + (-1) + 0 = -1, which differs from granted.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck
                    + ContextCompat.checkSelfPermission(this, permission);
        }
        // only ask when something is missing and no rationale is to be shown
        if (permissionCheck != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale) {
            ActivityCompat.requestPermissions(this,
                    requestedPermissions, requestCode);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the same summing check, so any denied result makes the sum negative. An empty
        // result array, as when the request is cancelled, also shows the toast.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        for (int grantResult : grantResults) {
            permissionCheck += grantResult;
        }
        if (grantResults.length <= 0
                || permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "Permission not granted",
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Rebuilds arrData over the arabic array's length, so the translation and Transliteration
     * arrays must be at least that long. It then builds a fresh adapter with the current IS_HIDE.
     */
    void loadData() {
        if (arrData != null && arrData.size() > 0)
            arrData.clear();
        String arabic[] = this.getResources().getStringArray(R.array.arabic);
        String translation[] = this.getResources().getStringArray(R.array.translation);
        String transliteration[] = this.getResources().getStringArray(R.array.Transliteration);

        for (int i = 0; i < arabic.length; i++) {
            arrData.add(new AyatModel(arabic[i], translation[i], transliteration[i], false));
        }

        adapter = new Ayat_Adapter(context, arrData, IS_HIDE);
        listAyat.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);


        switch (v.getId()) {
            // Shows the settings popup anchored to ivSetting. When it is dismissed, the stored
            // language and hide flag are compared with the static copies.
            case R.id.rlRight:
                QuickAction quickAction = new QuickAction(context);
                quickAction.show(ivSetting);

                quickAction.setOnDismissListener(() -> {
                    Log.i("", "onDismiss");
                    if (!User.getString("LanguageSelected", "0", context).equalsIgnoreCase(LANG)) {
                        LANG = User.getString("LanguageSelected", "0", context);
                    }

                    // A change of the hide flag needs new artwork and a new adapter built with the
                    // new flag.
                    if (User.getBooleean("off", false, context) != IS_HIDE) {
                        IS_HIDE = User.getBooleean("off", false, context);
                        setImage();
                        adapter = new Ayat_Adapter(context, arrData, IS_HIDE);
                        listAyat.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    // Runs on every dismissal, refreshing translations and artwork even when
                    // nothing changed.
                    reloadData();
                });

                break;


            case R.id.rlLeft:
                onBackPressed();
                break;

            case R.id.rlPlay:
                if (isPlay) {
                    pauseClick();
                } else {
                    resumeClick();
                }

                break;
            // Restarts the track of the mode shown by the toggle and keeps the screen awake.
            case R.id.rlReset:
                if (mediaPlayer != null) {
                    if (toggleAyat.isChecked()) {
                        playSound("Ayaat al kursi");
                        mediaPlayer.setOnCompletionListener(fullCompletion);
                    } else {
                        playSound("Ayat " + selected);
                        mediaPlayer.setOnCompletionListener(ayatByAyatCompletion);

                    }
                    HelperMethods.forceScreenWake(DetailActivity.this, true);
                    ivPlay.setBackgroundResource(R.drawable.pause);

                }
                break;
            // shareImage hides the scroll view, so in full-recitation mode it is shown again and
            // the full track restarts.
            case R.id.rlShare:
                shareImage();
                if (isAytalKursi) {
                    scrollView.setVisibility(View.VISIBLE);
                    listAyat.setVisibility(View.INVISIBLE);
                    selected = 0;
                    mediaPlayer.setOnCompletionListener(null);
                    playSound("Ayaat al kursi");
                    mediaPlayer.setOnCompletionListener(fullCompletion);

                }
                break;
        }
    }

    /**
     * Overwrites each verse's translation from the current resources, then redraws the list and
     * artwork. It needs onCreate to have set newcontext and adapter first. It also needs arrData
     * to hold at least as many items as the translation array.
     */
    public static void reloadData() {
        String translation[] = newcontext.getResources().getStringArray(R.array.translation);
        for (int i = 0; i < translation.length; i++) {
            arrData.get(i).setTranslation(translation[i]);
        }
        adapter.notifyDataSetChanged();
        setImage();

    }


    /**
     * Picks one of four artworks: LANG "0" chooses the img_02 pair and other values choose img_01.
     * IS_HIDE chooses the _1 member of the pair.
     */
    public static void setImage() {
        if (LANG.equalsIgnoreCase("0")) {
            if (IS_HIDE) {
                ivAyat.setBackgroundResource(R.drawable.img_02_1);

            } else {
                ivAyat.setBackgroundResource(R.drawable.img_02);
            }
        } else {
            if (IS_HIDE) {
                ivAyat.setBackgroundResource(R.drawable.img_01_1);

            } else {
                ivAyat.setBackgroundResource(R.drawable.img_01);
            }
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HelperMethods.forceScreenWake(DetailActivity.this, false);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HelperMethods.forceScreenWake(DetailActivity.this, false);
        pauseClick();
    }

    /**
     * Leaves only the verse at selected highlighted. With selected at 2, only item 2 is true after
     * the loop.
     */
    void maintainSelected() {
        for (int i = 0; i < arrData.size(); i++) {
            if (i == selected)
                arrData.get(i).setIsSelected(true);
            else
                arrData.get(i).setIsSelected(false);
        }

        adapter.notifyDataSetChanged();


    }

    @Override
    protected void onResume() {
        super.onResume();
        HelperMethods.forceScreenWake(DetailActivity.this, true);
    }

    /**
     * Always sets isPlay to false and releases the screen wake. The pause, play icon and listener
     * removal happen only while audio is actually playing.
     */
    void pauseClick() {
        isPlay = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                isPlay = false;


                ivPlay.setBackgroundResource(R.drawable.play);
                mediaPlayer.setOnCompletionListener(null);
            }
        }
        HelperMethods.forceScreenWake(DetailActivity.this, false);
    }

    /**
     * Writes the img_01 drawable as a PNG to images/image.png in the cache directory, replacing
     * any earlier copy. It then offers that file in a chooser through a FileProvider content URI,
     * with read access granted to the receiving app. A write failure is only printed, and the URI
     * is still built.
     */
    public void shareImage() {
        // Installs a VM policy from an empty builder, so no VM-level strict mode checks are
        // active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_01);

        File file = new File(context.getCacheDir(), "images");
        try {
            String fileName = "image.png";
            file.mkdirs();
            FileOutputStream fOut = new FileOutputStream(file + "/" + fileName);

            b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File newFile = new File(new File(context.getCacheDir(), "images"), "image.png");
        Uri contentUri = FileProvider.getUriForFile(context, "com.bellemex.ayatulkursi.fileProvider", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND); // action for sharing
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri); // Data for the intent
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            scrollView.setVisibility(View.GONE);

        }

    }


    /**
     * Copies the view's drawing cache into a new bitmap before caching is turned off again.
     */
    private Bitmap getScreenshot(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }


    /**
     * Returns the drawing cache bitmap itself and leaves caching enabled. It returns null if an
     * exception is thrown.
     */
    private Bitmap screenShot(View view) {
        Bitmap bit = null;
        try {
            view.setDrawingCacheEnabled(true);
            bit = view.getDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bit;
    }


    /**
     * A paused player continues with start() from where it stopped, while a playing one restarts
     * its track through playSound. In both cases the listener for the toggle's mode is attached.
     */
    void resumeClick() {
        isPlay = true;
        HelperMethods.forceScreenWake(DetailActivity.this, true);
        boolean checked = toggleAyat.isChecked();
        ivPlay.setBackgroundResource(R.drawable.pause);

        if (mediaPlayer != null) {

            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                if (checked) {
                    mediaPlayer.setOnCompletionListener(fullCompletion);
                } else {
                    mediaPlayer.setOnCompletionListener(ayatByAyatCompletion);

                }

            } else {
                if (checked) {
                    playSound("Ayaat al kursi");
                    mediaPlayer.setOnCompletionListener(fullCompletion);
                } else {
                    playSound("Ayat " + selected);
                    mediaPlayer.setOnCompletionListener(ayatByAyatCompletion);

                }
            }
        } else {
            if (checked) {
                playSound("Ayaat al kursi");
                mediaPlayer.setOnCompletionListener(fullCompletion);
            } else {
                playSound("Ayat " + selected);
                mediaPlayer.setOnCompletionListener(ayatByAyatCompletion);

            }
        }
    }


}
