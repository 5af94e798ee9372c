/*
 * Holds at most one progress, volume and brightness popup. Each popup is created on first show,
 * and dismiss drops the reference so the next show builds a new one. The adjust methods use their
 * popup directly, so in each gesture they must come after the matching show (or, for brightness,
 * initBrightnessDialog) and before the dismiss.
 */
package college.aliyun.gesture;

import android.app.Activity;
import android.view.View;

import college.gesturedialog.BrightnessGestureDialog;
import college.gesturedialog.BrightnessHelper;
import college.gesturedialog.ProgressGestureDialog;

/**
 * 管理手势对话框的创建、显示和关闭
 */
public class GesturePopupManager{

    private ProgressGestureDialog progressDialog = null; // 快进对话框
    private BrightnessHelper volumeDialog = null; // 音量对话框
    private BrightnessGestureDialog brightnessDialog = null; // 亮度对话框
    private Activity activity;

    public GesturePopupManager(Activity act) {
        this.activity = act;
    }

    /*** 关闭音量Dialog ***/
    public void dismissVolumeDialog(){
        if (volumeDialog != null && volumeDialog.isShowing()) {
            volumeDialog.dismiss();
        }
        volumeDialog = null;
    }


    /*** 关闭快进Dialog ***/
    public int dismissProgressDialog(){
        // A return of -1 means no progress popup was showing. Otherwise the popup's last progress
        // is returned to the caller.
        int progress = -1;
        if (progressDialog != null && progressDialog.isShowing()) {
            progress = progressDialog.getProgress();
            progressDialog.dismiss();
        }
        // Cleared even when the popup was not showing, so the next showProgressDialog builds a
        // fresh dialog with its new start position.
        progressDialog = null;
        return progress;
    }

    /*** 关闭亮度Dialog ***/
    public void dismissBrightnessDialog(){
        if (brightnessDialog != null && brightnessDialog.isShowing()) {
            brightnessDialog.dismiss();
        }
        brightnessDialog = null;
    }


    /**
     * 初始化亮度Dialog
     * @param activity 上下文环境
     * @param currentBrightness 当前亮度值
     */
    public void initBrightnessDialog(Activity activity, final float currentBrightness) {
        // The stored activity is replaced even when a dialog already exists. That existing
        // brightness dialog keeps the activity and brightness it was built with.
        this.activity = activity;
        if (brightnessDialog == null) {
            brightnessDialog = new BrightnessGestureDialog(activity, currentBrightness);
        }
    }

    /**
     * 声音波动ui显示
     * @param view 父布局
     * @param volume 当前音量值
     */
    public void showVolumeDialog(View view, int volume) {
        if (volumeDialog == null) {
            volumeDialog = new BrightnessHelper(activity, volume);
        }
        // If the popup is already visible, calling show again neither re-shows it nor updates its
        // level. Only adjustVolume changes the level then.
        if (!volumeDialog.isShowing()) {
            volumeDialog.show(view);
            volumeDialog.updateLevel(volume);
        }
    }

    /**
     * 快速滑动ui显示
     * @param view 父布局
     * @param position 当前快进位置
     */
    public void showProgressDialog(View view, int position) {
        if (progressDialog == null) {
            progressDialog = new ProgressGestureDialog(activity, position);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show(view);
            progressDialog.updateProgress(position);
        }
    }


    /**
     * 亮度ui显示
     * @param view 布局
     * @param brightness 亮度值
     */
    public void showBrightnessDialog(View view, float brightness) {
        if (brightnessDialog == null) {
            brightnessDialog = new BrightnessGestureDialog(activity, brightness);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show(view);
            brightnessDialog.updateLevel(brightness);
        }
    }

    /**
     * Throws NullPointerException if called before showVolumeDialog or after dismissVolumeDialog,
     * because volumeDialog is null then.
     */
    public int adjustVolume(int deltaY) {
        int volume = volumeDialog.calculateLevel(deltaY);
        volumeDialog.updateLevel(volume);
        return volume;
    }

    public void adjustProgress(long curDuration, long totalDuration, long progress) {
        // The popup works out the value to display from the three times. That value is then pushed
        // straight back into the same popup.
        int progressForPopup = progressDialog.calculateProgress(curDuration, totalDuration, progress);
        progressDialog.updateProgress(progressForPopup);
    }

    public float adjustBrightness(int deltaY) {
        float brightness = brightnessDialog.calculateLevel(deltaY);
        brightnessDialog.updateLevel(brightness);
        return brightness;
    }


}
