/*
 * Lets the user pick a gallery image, crop it and return a scaled bitmap to the caller. onCreate
 * opens the picker on a fresh start; onActivityResult decodes the chosen image at reduced size
 * into the CropImageView and finishes on cancel or failure. The ok handler runs CropTask, which
 * crops in the background and scales the result to 300 pixels wide. Back on the main thread, the
 * task puts the bitmap in the result Intent and finishes. Analytics pause and resume calls bracket
 * the visible lifetime.
 */
package com.pelrivel.readlaw.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.edmodo.cropper.CropImageView;
import com.pelrivel.readlaw.R;
import com.umeng.analytics.MobclickAgent;
import com.yangpeiyong.common.util.DialogUtil;
import com.yangpeiyong.common.util.LogUtil;

public class CropPictureActivity extends Activity {

    /**
     * Identifies the picker request; onActivityResult's parameter of the same name shadows this
     * field, hence the comparison with this.requestCode.
     */
    private final int requestCode = 1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_picture);
        // Initialize components of the app
        cropView = (CropImageView) findViewById(R.id.CropImageView);
        // The crop box keeps a fixed aspect ratio; the ratio itself is left to CropImageView.
        cropView.setFixedAspectRatio(true);

        if (bundle == null) {
            Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picker launches only on the first onCreate, not when the activity is recreated.
            startActivityForResult(intent, requestCode);
        }
    }

    private CropImageView cropView;

    /**
     * Callers read the result from the "bitmap" entry of the Bundle stored under the "bundle"
     * extra.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CropPictureActivity.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * On resume umeng
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    public void ok(View view) {
        CropTask cropTask = new CropTask(this);
        cropTask.execute("cropImage");
    };

    public void close(View view) {finish();};

    /**
     * 返回结果
     * @param requestCode 请求代码
     * @param resultCode 返回代码
     * @param intent 主要是通过Intent返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // A different request code, a cancelled pick or an image that cannot be decoded all finish
        // the activity, so the user never sees an empty crop view.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            Bitmap bitmap = decodeBitmap(intent,this);
            if (bitmap == null) {
                finish();
                return;
            }
            cropView.setImageBitmap(bitmap);
        } else{
            finish();
        }
    }

    /**
     * Resolves the picked Uri to a file path through the DATA column, then decodes a downsampled
     * bitmap. Returns null when the query finds no row.
     */
    public static Bitmap decodeBitmap(Intent intent,Context context){
        Uri uri = intent.getData();
        String[] projection = { MediaStore.Images.Media.DATA };
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        // The DATA column holds the file path, which BitmapFactory can decode directly.
        String filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions, so a sample size can be chosen before
        // any pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath,options);
        // The bounds 720 by 1080 are passed along with the measured size; the second decode then
        // uses the chosen inSampleSize.
        options.inSampleSize = BitmapUtil.calculateInSampleSize(options, 720, 1080);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath,options);
    }


    /**
     * Moves cropping and scaling off the main thread, showing a progress dialog from onPreExecute
     * until onPostExecute.
     */
    class CropTask extends AsyncTask<String, Void, Bitmap> {
        ProgressDialog progressDialog;
        Context context;

        public CropTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogUtil.showProgressDialog(context, "Process, please wait...", null);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return cropImage(params);
        }

        protected Bitmap cropImage(String... params) {
            LogUtil.debug("doInBackground");
            Bitmap bitmap = cropView.getCroppedImage();
            LogUtil.debug("getCroppedImage OK");
            LogUtil.debug("bitmap.width=" + bitmap.getWidth());
            Matrix matrix = new Matrix();
            // Worked example: a 600-pixel-wide crop gives scale 300/600 = 0.5, so a 600 by 400
            // crop becomes 300 by 200. Crops narrower than 300 pixels are enlarged. Height uses
            // the same factor, so the aspect ratio is kept.
            final double width = 300.0;
            float scale = (float) (width / (float)bitmap.getWidth());
            LogUtil.debug("scale=" + scale);
            matrix.setScale(scale,scale);
            // The scale matrix is applied with filtering on, which smooths the resized pixels.
            return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The dialog is dismissed first, so it is gone before the activity finishes below.
            progressDialog.dismiss();
            LogUtil.debug("onPostExecute");
            try {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bitmap is stored as a Parcelable inside a nested Bundle, so the caller must
                // unwrap both the "bundle" and "bitmap" keys.
                bundle.putParcelable("bitmap",bitmap);
                intent.putExtra("bundle",bundle);
                // The result is set before finish so the caller receives RESULT_OK with the
                // cropped image.
                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error(Log.getStackTraceString(e));
            }
        }
    }
}
