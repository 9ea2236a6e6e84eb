package com.veldeto.glisa;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Lets the user set the "write" and "loop" preferences that every Tab reads from the default
 * SharedPreferences. "write" is seen by a Tab when its view is made again, "loop" on the next tap.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
