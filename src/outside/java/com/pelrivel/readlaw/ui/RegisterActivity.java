/*
 * Registration screen built on VerifyCodeActivity. register checks the phone, password, nickname
 * and verify code fields and shows a progress dialog. If a head picture was picked but not yet
 * saved, it first writes the picture to a JPEG file in the background and uploads it; otherwise it
 * calls the API register method directly. headBitmap, headImagePath and headImageUrl carry state
 * between these steps, and a newly picked picture clears the path and URL so that the next
 * register saves it again.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.yangpeiyong.common.util.DialogUtil;
import com.yangpeiyong.common.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RegisterActivity extends VerifyCodeActivity {



	@InjectView(R.id.image_head)
	CircleImageView mImageHead;

	ProgressDialog progressDialog;

    private Bitmap headBitmap;

     String headImagePath = "";

     String headImageUrl = "";

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_rigister);
			ButterKnife.inject(this);
            mImageHead = (CircleImageView)findViewById(R.id.image_head);
            mImageHead.setOnClickListener(new HeadImageClickListener(this));
            hideVoiceRegion();
		}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data, such as a cancelled pick, are ignored.
        if (null == data) {
            return;
        }
        // Only request code 0 is handled. The picked image arrives as a Bitmap under "bitmap"
        // inside the "bundle" extra.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getBundleExtra("bundle");
                    headBitmap = (Bitmap) bundle.getParcelable("bitmap");
                    mImageHead.setImageBitmap(headBitmap);
                    // Clearing the path and URL makes the next register save and upload this new
                    // picture instead of reusing an earlier one.
                    headImagePath = "";
                    headImageUrl = "";
                }
                break;
        }
    }

    /**
	 * 注册
	 */
	public void register(View view){
		String phoneNumber= getInputText(R.id.edt_phone_number);
		String pwd= getInputText(R.id.edt_password);
		String vCode= getInputText(R.id.edt_verify_code);
		String nickName = getInputText(R.id.edt_nickname);
		// Checks run in the order phone, password, nickname, verify code. The first empty field
		// shows its message and stops registration.
		if( TextUtils.isEmpty(phoneNumber ) ){
			showError( getString(R.string.phone_no_empty));
			return;
		}
		
		if( TextUtils.isEmpty(pwd) ){
			showError(getString(R.string.password_no_empty));
			return;
		}

        if(TextUtils.isEmpty(nickName)) {
            showError(getString(R.string.nickname_no_empty));
            return;
        }
		
		if( TextUtils.isEmpty(vCode)){
			showError(getString(R.string.verify_no_empty));
			return;
		}

        // The dialog is created only when none exists, so repeated taps reuse it.
        if (null == progressDialog) {
            progressDialog = DialogUtil.showProgressDialog(this, "正在注册", null);
        }

        // A picked bitmap with no saved path goes through HeadSaveTask first. With no picture, or
        // with one already saved, the request is sent now using the current path and URL.
        if (this.headBitmap != null && TextUtils.isEmpty(this.headImagePath)) {
            new HeadSaveTask().execute(headBitmap);
        } else {
            AppContext.getInstance().getApiClient().register(new RegisterCallback(this), phoneNumber, pwd,
                    vCode, nickName, headImagePath, headImageUrl);
        }
	}

	private void showError(String msg) {
		// Posting to the UI thread lets this be called from background callbacks as well.
		runOnUiThread(new ShowErrorRunnable(this, msg));
	}

    private String getInputText( int viewId){
        // Assumes viewId names an EditText in the current layout.
        EditText editText =(EditText)  findViewById(viewId);
        return editText.getText().toString();
    }


    @Override
    protected void sendVerifyCode(int type){
        String phoneNumber= getInputText(R.id.edt_phone_number);
        if( TextUtils.isEmpty(phoneNumber ) ){
            showError( getString(R.string.phone_no_empty));
            return;
        }
        // Applies the same empty-phone check as register, then requests a code for the given type.
        AppContext.getInstance().getApiClient().sendVerifyCode(new VerifyCodeCallback2(this, type), 1, phoneNumber, type);
    }
		

	public void close(View view) {
		finish();
	}


    private void uploadHead(String imagePath) {
        AppContext.getInstance().getApiClient().uploadImage(new HeadUploadCallback(this), imagePath, 1);
    }


    class HeadSaveTask extends AsyncTask<Bitmap, Integer, String> {

        @Override
        protected String doInBackground(Bitmap... params) {
            // 1.创建一个file
            String filePatch = Environment.getExternalStorageDirectory()
                    .toString();
            // The file is placed in the root of external storage under a random five-character
            // name, for example head_ab12c.jpg.
            String name = "head_" + StringUtil.randomString(5) + ".jpg";
            File file = new File(filePatch, name);
            FileOutputStream out = null;
            boolean saved = false;
            // The first bitmap is compressed as JPEG at quality 90, and saved becomes true only if
            // compress reports success.
            try {
                // 2.创建一个OutputStream
                out = new FileOutputStream(file);
                // 3.把位图输出到指定的文件中
                saved = params[0].compress(Bitmap.CompressFormat.JPEG, 90,
                        out);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // A failed close also counts as a failed save.
                        saved = false;
                        e.printStackTrace();
                    }
                }
            }
            // Null is returned when opening, compressing or closing the file failed.
            return saved ? file.getAbsolutePath() : null;
        }



        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the UI thread. On failure the dialog is dismissed and set to
            // null so that the next register creates a new one.
            if (s == null) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                showError("头像保存失败");
                return;
            }
           // On success the file path goes to uploadHead by way of onHeadSaved.
           onHeadSaved(s);
        }

        protected void onHeadSaved(String path) {
            uploadHead(path);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_register, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result= true;
        if( item.getItemId() == R.id.action_register){
           // register does not use its view argument, so null is passed from the menu.
           register(null);
        }else {
            result = super.onOptionsItemSelected(  item );
        }
        return result;
    }

}
