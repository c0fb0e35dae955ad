package com.galdedor.android.ui.mvp.incomebill;

import android.content.Context;
import android.os.Bundle;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.util.JsonUtils;

/**
 * 收支账单
 */

public class IncomeBillActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_bill);

    }

    /**
     * Entry point for other screens. It hands this activity class to JsonUtils.startActivity, the same as the other
     * screens do.
     */
    public static void start(Context context) {
        JsonUtils.startActivity(context, IncomeBillActivity.class);
    }
}
