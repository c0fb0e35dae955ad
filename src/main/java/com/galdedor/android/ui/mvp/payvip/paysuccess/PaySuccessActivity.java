/*
 * Screen built from activity_pay_success whose back area and finish button both close it together
 * with the screen held in PayVipActivity.instance. onCreate inflates the layout, then initViews
 * binds the controls, then setListeners makes this activity their click handler. initViews must
 * run first, or the listeners would be set on null fields.
 */
package com.galdedor.android.ui.mvp.payvip.paysuccess;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.payvip.PayVipActivity;

import app.util.JsonUtils;
import app.util.ActivityNavigator;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    public FrameLayout backLayout;
    public Button finishButton;

    private void setListeners() {
        backLayout.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        finishButton = findViewById(R.id.btn_finish);
    }

    /**
     * Static entry point with no extras; the launch goes through JsonUtils.startActivity.
     */
    public static void start(Context context) {
        JsonUtils.startActivity(context, PaySuccessActivity.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
            case R.id.fl_back:
                // The static PayVipActivity.instance is read at click time and closed before this
                // screen. That way leaving here also dismisses the screen that field holds, not
                // just this one.
                ActivityNavigator.getInstance().finishActivity(PayVipActivity.instance, true);
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        initViews();
        setListeners();
    }

}
