package com.galdedor.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.galdedor.android.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.AppConstants;
import app.util.ActivityNavigator;
import app.util.SpUtils;

/**
 * The screen WeChat opens after a login request. A granted request hands its auth code to the
 * login screens with the "bindWX" broadcast (extra "DataWX"); the screen then closes.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String appId = (String) SpUtils.get(this, "wx_login_appid", "");
        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), appId);
        api.handleIntent(getIntent(), this);
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Only a login reply that WeChat granted is passed on; a cancelled or denied one is dropped.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(AppConstants.BIND_WX);
            intent.putExtra(AppConstants.DATA_WX, ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
        }
    }
}
