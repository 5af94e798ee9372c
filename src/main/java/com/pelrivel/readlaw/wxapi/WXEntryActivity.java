/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand each incoming intent to the API,
 * which dispatches to onReq or onResp. Responses become EventBus events for a mini-program pay
 * launch, a login code or a share outcome, and share responses also raise a toast; then the
 * activity finishes. The static WxHolder.wxApiReady flag, set by onAuthWX, decides whether a login
 * result is also forwarded to NativeRouter, and it is cleared once used.
 */
package com.pelrivel.readlaw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import college.utils.NativeRouter;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.util.WxHolder;
import com.quavoria.data.RxBusUpdateResult;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	IWXAPI wehcatApi;

    public void onAuthWX(IWXAPI wxApi) {
        // Mark the auth request so its response gets forwarded in onResp
		WxHolder.wxApiReady = true;
        final SendAuth.Req authReq = new SendAuth.Req();
        authReq.scope = "snsapi_userinfo";
        authReq.state = "wechat_sdk_demo_test";
        wxApi.sendReq(authReq);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);

		// The API must be created and registered before handleIntent runs, because onNewIntent
		// reuses this same instance for later intents.
		wehcatApi = WXAPIFactory.createWXAPI(this,  "YOUR_WECHAT_APP_ID", true);
		wehcatApi.registerApp("YOUR_WECHAT_APP_ID");

		wehcatApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

        // Keeps getIntent() pointing at the latest callback intent rather than the one that first
        // created the activity.
        setIntent(intent);
        wehcatApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Only the two message-from-WeChat commands are handled; any other request type is
		// ignored.
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			onGetMessageFromWXReq(((ShowMessageFromWX.Req)req).message);
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			onShowMessageFromWXReq(((ShowMessageFromWX.Req)req).message);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d("wechat", "onResp");
		// A mini-program launch whose extMsg is "pay" posts "open_pay"; the post runs on a new
		// thread, off the UI thread.
		if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM
                && "pay".equals(((WXLaunchMiniProgram.Resp) resp).extMsg)) {
            new Thread(() -> EventBus.getDefault().post(new RxBusUpdateResult("open_pay", null))).start();

        }
		if (resp instanceof SendAuth.Resp) {
			// 登录
            SendAuth.Resp r = (SendAuth.Resp)resp;
			// Clearing the flag before forwarding means each onAuthWX call forwards at most one
			// login result.
			if (WxHolder.wxApiReady) {
                WxHolder.wxApiReady = false;
                NativeRouter.INSTANCE.sendWeChatAuthResult(r.code, r.errCode);
            }
			String code = ((SendAuth.Resp) resp).code;
            // Only errCode 0 posts the login code. A failed login reaches NativeRouter only if the
            // flag was set, and never reaches the bus.
            if(resp.errCode == 0){
                EventBus.getDefault().post(new RxBusUpdateResult("wechat_login_state", code));
            }
		} else if (resp instanceof SendMessageToWX.Resp) {
			// 分享
            int result = 0;

            // Every outcome, including cancel and deny, still posts wechat_share_success below;
            // only the toast text differs.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = R.string.share_success;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = R.string.share_cancel;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = R.string.errcode_deny;
                    break;
                default:
                    result = R.string.errcode_unknown;
                    break;
            }
            EventBus.getDefault().post(new RxBusUpdateResult("wechat_share_success", null));
            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        }
		// Runs for every response type, including ones matched by neither branch, so the activity
		// never stays open after a response.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// 从微信中激活
		Intent iLaunchMyself =
				getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Only app-extend media is shown, as a short toast of its extInfo; a null message or any
		// other media type does nothing.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
