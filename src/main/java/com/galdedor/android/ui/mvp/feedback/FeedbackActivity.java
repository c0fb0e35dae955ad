/*
 * Screen where the user types feedback and sends it through FeedbackPresenter. onCreate inflates
 * the layout, looks up the views, wires the click listeners and builds the presenter, in that
 * order. The submit tap reads the text and hands it to the presenter. The presenter can answer
 * through finishFeedback, which toasts and closes the screen, or through showError, which toasts
 * its message.
 */
package com.galdedor.android.ui.mvp.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.util.ActivityNavigator;
import app.util.KeyboardUtils;
import app.util.ToastUtil;
import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackView;
import app.util.JsonUtils;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, FeedbackView {

    public FrameLayout backLayout;
    public EditText contentInput;
    public Button submitButton;

    public FeedbackPresenter presenter;

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initPresenter() {
        // Passes this activity as the FeedbackView that the presenter answers to.
        presenter = new FeedbackPresenter(this);
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        contentInput = findViewById(R.id.et_content);
        submitButton = findViewById(R.id.btn_submit);
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, FeedbackActivity.class);
    }


    @Override
    public void finishFeedback() {
        ToastUtil.show(this, "提交意见成功");
        ActivityNavigator.getInstance().finishActivity(this, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back.
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;

            // submit.
            case R.id.btn_submit:
                // Content is read and sent without any emptiness or length check in this class.
                KeyboardUtils.hideKeyboard(this);
                String content = JsonUtils.getText(contentInput);
                presenter.submit(this, true, content);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // initViews must run before bindListeners, which calls setOnClickListener on the fields
        // that initViews fills; in the other order bindListeners would hit null fields.
        initViews();
        bindListeners();
        initPresenter();
    }


    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

}
