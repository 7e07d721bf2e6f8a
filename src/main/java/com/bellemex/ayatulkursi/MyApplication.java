/*
 * Application class built on MultiDexApplication that declares a Firebase Analytics field.
 */
package com.bellemex.ayatulkursi;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApplication extends MultiDexApplication {

    private FirebaseAnalytics mFirebaseAnalytics;
}
