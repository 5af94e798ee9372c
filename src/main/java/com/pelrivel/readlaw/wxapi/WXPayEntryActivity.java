package com.pelrivel.readlaw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavoria.core.AppConfig;
import com.quavoria.data.RxBusUpdateResult;

import org.greenrobot.eventbus.EventBus;

/** WeChat hands the result of a PayReq sent by BaseActivity.preOrder to this activity. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// The paying screens wait for this event; any errCode but 0 (cancelled, failed) is a failure.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			EventBus.getDefault().post(new RxBusUpdateResult(
					resp.errCode == 0 ? RxBusUpdateResult.PAY_SUCCESS : RxBusUpdateResult.PAY_FAILED, null));
		}
		finish();
	}
}
