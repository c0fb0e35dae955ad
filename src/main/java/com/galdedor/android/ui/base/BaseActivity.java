package com.galdedor.android.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.util.ActivityNavigator;

/**
 * The base of every screen: it keeps the screen on ActivityNavigator's stack while it lives.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityNavigator.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
