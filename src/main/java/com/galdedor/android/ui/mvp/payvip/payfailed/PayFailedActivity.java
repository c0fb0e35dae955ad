/*
 * Screen built from activity_pay_failed with two controls, a back area and a re-pay button, that
 * both only close it. onCreate inflates the layout, then initViews binds the controls, then
 * setListeners makes this activity their click handler. initViews must run before setListeners, or
 * the listeners would be set on null fields.
 */
package com.galdedor.android.ui.mvp.payvip.payfailed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.util.JsonUtils;
import app.util.ActivityNavigator;

public class PayFailedActivity extends BaseActivity implements View.OnClickListener {

    public FrameLayout backLayout;
    public Button rePayButton;

    private void setListeners() {
        backLayout.setOnClickListener(this);
        rePayButton.setOnClickListener(this);
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        rePayButton = findViewById(R.id.btn_re_pay);
    }

    /**
     * Static entry point, so callers build no Intent; the launch goes through
     * JsonUtils.startActivity with no extras.
     */
    public static void start(Context context) {
        JsonUtils.startActivity(context, PayFailedActivity.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Re-pay falls through to the back case, so it starts no new payment here and just
            // closes this screen.
            case R.id.btn_re_pay:
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failed);
        initViews();
        setListeners();
    }

}
