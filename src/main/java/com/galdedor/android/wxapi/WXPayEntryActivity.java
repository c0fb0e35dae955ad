package com.galdedor.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.galdedor.android.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.AppConstants;
import app.util.ActivityNavigator;

/**
 * The screen WeChat opens after a payment request. The result goes to the pay screens with the
 * "payWX" broadcast (extra "isSuccess"); the screen then closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pay screens store the app id of the payment in AppConstants.emptyText before they
        // send the request.
        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), AppConstants.emptyText);
        api.handleIntent(getIntent(), this);
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * A paid reply (ERR_OK) is a success; a cancelled or failed one is not.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            Intent intent = new Intent(AppConstants.PAY_WX);
            intent.putExtra("isSuccess", resp.errCode == BaseResp.ErrCode.ERR_OK);
            sendBroadcast(intent);
        }
    }
}
