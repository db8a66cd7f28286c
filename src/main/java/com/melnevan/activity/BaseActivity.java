/*
 * Common superclass for the app's activities. Its onCreate only forwards to AppCompatActivity and
 * adds no setup of its own.
 */
package com.melnevan.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
