/*
 * Screen for inviting others with the logged-in user's invite code. onCreate formats one message
 * per channel from the same code and keeps each in a field. The SMS, QQ and WeChat methods each
 * send their prepared text through that channel, and copy puts the bare code on the clipboard. A
 * logged-in user is expected in onCreate and copy, since its invite code is read directly.
 */
package com.pelrivel.readlaw.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.share.ShareInfo;

public class InviteFriendActivity extends BaseActivity {

    @InjectView(R.id.textview_invite_code)
    TextView inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.inject(this);

        UserInfo userInfo = AppContext.getInstance().getLoginUser();
        // The SMS text and both WeChat texts share one format string and differ only in the link
        // argument; the QQ text uses its own format with just the code.
        smsText = String.format(getString
                        (R.string.quavoria_invite), userInfo.inviteCode,
                "http://dwz.cn/10YDKi");
        weixinText = String.format(getString
                        (R.string.quavoria_invite), userInfo.inviteCode,
                "http://dwz.cn/10YDX6");
        momentsText = String.format(getString
                        (R.string.quavoria_invite), userInfo.inviteCode,
                "http://dwz.cn/10YEij");
        qqText = String.format(getString(R.string.quavoria_invite_qq), userInfo.inviteCode);

        inviteCode.setText(userInfo.inviteCode);
    }


    private String smsText;
    private String weixinText;
    private String momentsText;
    private String qqText;

    /**
     * An ACTION_VIEW intent on an empty sms: URI opens a messaging app with sms_body as the draft
     * text and no recipient.
     */
    public void inviteSMS(View button) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:"));
        intent.putExtra("sms_body", smsText);
        startActivity(intent);
    }

    public void inviteQQ(View button) {

        // Share parameters for the Tencent SDK's shareToQQ; the listener takes no action on any
        // outcome, so nothing is shown after sharing.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "【法典书屋】仲夏邀请");
        params.putString("summary", qqText);
        params.putString("targetUrl", "http://dwz.cn/10YEvg");
        params.putString("imageUrl", "http://www.publisher.example/wp-content/uploads/2014/11/128-128.png");
        params.putString("appName", getString(R.string.app_name));
        ShareInfo.mTencent.shareToQQ(this, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }


    public void inviteWeixinMoments(View button) {
        // Same as inviteWeixin except for the timeline scene and momentsText.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享给微信朋友圈时
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        WXTextObject textObj = new WXTextObject(momentsText);
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = getString(R.string.app_name);
        // The text also goes in the description, alongside the WXTextObject that carries it.
        msg.description = momentsText;
        msg.mediaObject = textObj;
        req.message = msg;
        ShareInfo.mWechatAPI.sendReq(req);
    }


    public void inviteWeixin(View button) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;//分享给微信朋友时
        req.transaction = String.valueOf(System.currentTimeMillis());
        WXTextObject textObj = new WXTextObject(weixinText);
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = getString(R.string.app_name);
        msg.description = weixinText;
        msg.mediaObject = textObj;
        req.message = msg;

        ShareInfo.mWechatAPI.sendReq(req);
    }


    /**
     * Opens AddFriendActivity; the View parameter is unused.
     */
    public void showAddFriendActivity(View view) {
        startActivity(new Intent(this, AddFriendActivity.class));
    }

    @OnClick(R.id.region_invite_code)
    public void copy() {
        UserInfo userInfo = AppContext.getInstance().getLoginUser();
        // The code is reread from the logged-in user rather than taken from the label.
        String inviteCode = userInfo.inviteCode;
        ClipboardManager mClipboardManager;
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is the clip's label; only inviteCode is the copied text.
        ClipData mClipData = ClipData.newPlainText("法典书屋邀请码", inviteCode);
        mClipboardManager.setPrimaryClip(mClipData);
        showToast(getString(R.string.invite_code_copied));
    }


}
