package com.dortalio.psplusnotificator.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Sets the layout that the activity names, so that its views can be injected right after
 * super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutResource());
    }

    protected abstract int initLayoutResource();

    public abstract String shareString();
}
