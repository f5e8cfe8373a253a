/*
 * Shows a static screen by inflating a single layout when the activity is created; the class keeps
 * no state and defines no handlers of its own.
 */
package com.ixlarex.bn.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixlarex.bn.R;

public class AboutActivity extends AppCompatActivity {

	/**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_fragment_layout);
    }
}
