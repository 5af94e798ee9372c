/*
 * Shows a live camera preview through the legacy Camera API and sizes itself to match the chosen
 * preview size. startPreview opens the front or back camera according to useFrontCamera, registers
 * the view as its own surface callback and starts the preview. It must run before the first layout
 * pass, because onMeasure and surfaceChanged read camera without a null check. onMeasure picks a
 * preview size for the real display and stores it in previewWidth/previewHeight; surfaceChanged
 * then applies that size, focus and rotation and restarts the preview. chooseCamcorderPreviewSize
 * writes a video-profile-based choice into the same fields, and releaseCamera stops and frees the
 * camera.
 */
package com.quavoria.user.authentication.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.tencent.cloud.huiyansdkocr.tools.CameraGlobalDataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreview";
    /**
     * Largest allowed gap between a candidate's height/width ratio and the screen's width/height
     * ratio in findBestPreviewSize.
     */
    private static final double ASPECT_TOLERANCE = 0.15;
    // Minimum Pixel Amount for resolution selection
    private static final int MIN_PREVIEW_PIXELS = 480 * 320; // normal screen

    public CameraPreview(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;
    private SurfaceHolder surfaceHolder;
    private Camera.PreviewCallback previewCallback;

    private List<Camera.Size> supportedPreviewSizes;
    /**
     * Null until startPreview opens a camera and null again after releaseCamera.
     */
    private Camera camera = null;
    private CamcorderProfile camcorderProfile;
    /**
     * Set by whichever open method ran last; getDisplayOrientation reads its facing and sensor
     * orientation.
     */
    Camera.CameraInfo cameraInfo = null;
    /**
     * Index used for CamcorderProfile lookups; set only when a camera with the wanted facing is
     * found.
     */
    private int cameraId;

    /**
     * Preview size in camera coordinates, written by onMeasure or chooseCamcorderPreviewSize and
     * applied in surfaceChanged.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Chooses which camera startPreview opens; changing it does not reopen a camera that is
     * already open.
     */
    private boolean useFrontCamera = false;

    /**
     * Captured in surfaceChanged from the parameters it applies; both formats stay 0 until
     * surfaceChanged gets that far.
     */
    private int cameraImageFormat;
    private int cameraPreviewImageFormat;

    /**
     * Picks a preview size for a portrait screen. Sizes are sorted largest first, and any size
     * under MIN_PREVIEW_PIXELS or with a ratio too far from the screen's is dropped. An exact
     * swapped match returns at once; otherwise the largest survivor is used. If none survive,
     * 640x480 is used when the camera supports it, else the camera's default. The returned Point
     * is in camera orientation, with x as the camera width.
     */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {

        Camera.Size defaultPreviewSize = parameters.getPreviewSize();
        WLogger.d(TAG, "camera default resolution " + defaultPreviewSize.width + "x"
                + defaultPreviewSize.height);

        List<Camera.Size> rawSupportedSizes = parameters.getSupportedPreviewSizes();
        if (rawSupportedSizes == null) {
            WLogger.w(TAG, "Device returned no supported preview sizes; using default");
            return new Point(defaultPreviewSize.width, defaultPreviewSize.height);
        }

        // Sorting and removal work on this copy, so rawSupportedSizes stays complete for the
        // 640x480 fallback below.
        List<Camera.Size> supportedPreviewSizes = new ArrayList<>(rawSupportedSizes);

        // Sort by size, descending
        Collections.sort(supportedPreviewSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                // Equal areas return 0, and Collections.sort is stable, so sizes with the same
                // area keep the camera's order.
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            }
        });

        // Screen width over height; a 1080x2340 portrait screen gives about 0.4615.
        double screenAspectRatio = screenResolution.x / (double) screenResolution.y;

        // Remove sizes that are unsuitable
        Iterator<Camera.Size> it = supportedPreviewSizes.iterator();
        while (it.hasNext()) {
            Camera.Size supportedPreviewSize = it.next();
            int realWidth = supportedPreviewSize.width;
            int realHeight = supportedPreviewSize.height;
            if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
                it.remove();
                continue;
            }

            // Height and width swapped for vertical orientation
            double aspectRatio = realHeight / (double) realWidth;
            // Example: 1920x1080 gives 1080/1920 = 0.5625, which is 0.101 from 0.4615 and within
            // 0.15, so it stays.
            if (Math.abs(aspectRatio - screenAspectRatio) > ASPECT_TOLERANCE) {
                it.remove();
                continue;
            }

            // An exact match has the camera height equal to the screen width and the camera width
            // equal to the screen height, for example 2340x1080 on a 1080x2340 screen. It wins
            // even if a larger suitable size came earlier in the loop.
            if (realHeight == screenResolution.x && realWidth == screenResolution.y) {
                Point bestSize = new Point(realWidth, realHeight);
                WLogger.d(TAG,
                        "found preview resolution exactly matching screen resolutions: " + bestSize);
                return bestSize;
            }
        }

        // The list is still sorted, so index 0 is the largest size that passed both filters.
        if (!supportedPreviewSizes.isEmpty()) {
            Camera.Size largestPreview = supportedPreviewSizes.get(0);
            Point largestSize = new Point(largestPreview.width, largestPreview.height);
            WLogger.d(TAG, "using largest suitable preview resolution: " + largestSize);
            return largestSize;
        }

        // Reached only when every size was filtered out, so the unfiltered list is searched
        // instead.
        if (supportedPreviewSizes.isEmpty()) {
            // fall back to 640x480 if the camera supports it
            for (Camera.Size supportedPreviewSize : rawSupportedSizes) {
                if (supportedPreviewSize.width == 640 && supportedPreviewSize.height == 480) {
                    return new Point(supportedPreviewSize.width, supportedPreviewSize.height);
                }
            }
        }

        // Otherwise use the camera's default preview size
        Point defaultSize = new Point(defaultPreviewSize.width, defaultPreviewSize.height);
        WLogger.i(TAG, "No suitable preview resolutions, using default: " + defaultSize);
        return defaultSize;
    }

    private Camera.Size findClosestSize(List<Camera.Size> sizes, int width, int height) {

        Camera.Size result = null;

        double targetRatio = ((double) height) / width;

        if (sizes == null)
            return result;

        double minDiff1 = Double.MAX_VALUE;
        double minDiff2 = Double.MAX_VALUE;
        double ratio;
        for (Camera.Size size : sizes) {
            ratio = ((double) size.height) / size.width;
            if ((Math.abs(ratio - targetRatio) <= 0.1)
                    && Math.abs(size.height - height) < minDiff2) {
                result = size;
                minDiff2 = Math.abs(size.height - height);
            }
        }

        if (result == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - height) < minDiff1) {
                    result = size;
                    minDiff1 = Math.abs(size.height - height);
                }
            }
        }
        Log.e(TAG, "optimalSize " + result.width + "/" + result.height);

        return result;
    }

    /**
     * Returns a size whose width/height matches the target's long/short ratio within 0.001, taking
     * the one whose height is nearest the target's short side. If no size matches the ratio, it
     * takes the height-nearest size of any ratio. It returns null when sizes is null or empty.
     * Example: for a 1280x720 target (ratio 1.778), both 1920x1080 and 1280x720 match, and
     * 1280x720 wins with a height gap of 0.
     */
    private Camera.Size findVideoAspectSize(List<Camera.Size> sizes, int targetWidth,
            int targetHeight) {

        Camera.Size result = null;
        if (sizes == null)
            return result;

        // The target is normalized to long/short while sizes are compared as width/height, so a
        // size taller than it is wide can only match a square target.
        int longSide = Math.max(targetWidth, targetHeight);
        int shortSide = Math.min(targetWidth, targetHeight);
        double targetRatio = ((double) longSide) / shortSide;
        double minHeightDiff = Double.MAX_VALUE;
        double minWidthDiff = Double.MAX_VALUE;
        double curRatioDiff;

        for (Camera.Size size : sizes) {
            curRatioDiff = Math.abs(((double) size.width) / size.height - targetRatio);
            if (curRatioDiff <= 0.001) {
                // Strict < keeps the first of two equally close sizes.
                if (Math.abs(size.height - shortSide) < minHeightDiff) {
                    result = size;
                    minHeightDiff = Math.abs(size.height - shortSide);
                }
            }
        }
        // The fallback ignores the ratio and keeps the first size whose height is nearest
        // shortSide, tracking that gap in minWidthDiff.
        if (result == null) {
            Log.i(TAG, "No preview size match the aspect ratio");
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - shortSide) < minWidthDiff) {
                    result = size;
                    minWidthDiff = Math.abs(size.height - shortSide);
                }
            }
        }
        return result;
    }

    /**
     * Opens the first back-facing camera and records its index. If none faces back, it opens
     * Camera.open()'s camera, while cameraInfo keeps the last camera inspected and cameraId keeps
     * its previous value.
     */
    private void openBackCamera() {
        cameraInfo = new Camera.CameraInfo();
        int cameraNum = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraNum; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open(i);
                cameraId = i;
                return;
            }
        }
        camera = Camera.open();
    }

    /**
     * Same as openBackCamera but looks for a front-facing camera, with the same fallback to
     * Camera.open().
     */
    private void openFrontCamera() {
        cameraInfo = new Camera.CameraInfo();
        int cameraNum = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraNum; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(i);
                cameraId = i;
                return;
            }
        }
        camera = Camera.open();
    }

    /**
     * Computes the clockwise degrees used for setDisplayOrientation and setRotation from the
     * sensor orientation and the display rotation; the context must be an Activity or the cast
     * throws. Example: a back camera at 90 on an unrotated display gives (90 - 0 + 360) % 360 =
     * 90. A front camera at 270 gives (270 + 0) % 360 = 270, then (360 - 270) % 360 = 90.
     */
    public int getDisplayOrientation(Camera.CameraInfo cameraInfo, Camera camera) {
        WindowManager windowManager = ((Activity) getContext()).getWindowManager();

        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90: // 横屏 左边是头部(home键在右边)
                degrees = 90;
                break;
            case Surface.ROTATION_180:// 竖屏 头部在下边
                degrees = 180;
                break;
            case Surface.ROTATION_270:// 横屏 头部在右边
                degrees = 270;
                break;
            // Display.getRotation returns one of the four constants above, so the default keeps 0.
            default:
                break;
        }
        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For front cameras the display rotation is added and the sum then reversed, because
            // the front preview is mirrored.
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        return result;
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    public boolean isFrontCamera() {
        return useFrontCamera;
    }

    /**
     * Needs an open camera. Afterwards camera is null until startPreview runs again, so onMeasure
     * and surfaceChanged must not run before that. The preview callback is cleared before release
     * so no frames are delivered to a released camera.
     */
    public void releaseCamera() {
        camera.stopPreview();
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
    }

    /**
     * Opens the camera chosen by useFrontCamera and starts it at the camera's current preview
     * size; surfaceChanged later applies the measured size and restarts. Errors while starting are
     * only logged, leaving camera open but possibly not previewing.
     */
    public void startPreview() {
        if (useFrontCamera) {
            openFrontCamera();
        } else {
            openBackCamera();
        }
        supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size size : supportedPreviewSizes) {
            Log.e(TAG, size.width + "/" + size.height);
        }
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // This surface type is deprecated and ignored by newer platform releases, which set it
        // automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        try {
            camera.setDisplayOrientation(getDisplayOrientation(cameraInfo, camera));
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    public int getCameraImageFormat() {

        return cameraImageFormat;
    }

    public int getCameraPreviewImageFormat() {

        return cameraPreviewImageFormat;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    /**
     * Picks a preview size from a video profile instead of the screen. It uses the 720P camcorder
     * profile for cameraId if one exists, else 480P, else QUALITY_HIGH, then calls
     * findVideoAspectSize for that frame size and falls back to 640x480. onMeasure writes the same
     * fields, so whichever ran later decides what surfaceChanged applies.
     */
    public void chooseCamcorderPreviewSize() {
        int cameraId = this.cameraId;
        Camera.Parameters cameraParameters = camera.getParameters();
        Camera.Size result;

        if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)) {
            camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
            Log.d(TAG,
                    "720P mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x"
                            + camcorderProfile.videoFrameHeight);
        } else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
            camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
            Log.d(TAG,
                    "480P mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x"
                            + camcorderProfile.videoFrameHeight);
        } else {
            camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
            Log.d(TAG,
                    "High mCamcorderProfile:" + camcorderProfile.videoFrameWidth + "x"
                            + camcorderProfile.videoFrameHeight);
        }
        List<Camera.Size> video_sizes = cameraParameters.getSupportedPreviewSizes();
        // A null video size list means preview and video share output sizes, so every preview size
        // stays a candidate.
        if (cameraParameters.getSupportedVideoSizes() == null) {
            result = findVideoAspectSize(video_sizes, camcorderProfile.videoFrameWidth,
                    camcorderProfile.videoFrameHeight);

            if (result != null) {
                previewWidth = result.width;
                previewHeight = result.height;
            } else {
                Log.i(TAG, "do not find proper preview size, use default");
                previewWidth = 640;
                previewHeight = 480;
            }
        } else {
            // Example: a preferred size of 1280x720 (921,600 px) removes 1920x1080 (2,073,600 px)
            // but keeps 1280x720 and 640x480.
            Camera.Size outSize = cameraParameters.getPreferredPreviewSizeForVideo();
            int video_Size = outSize.width * outSize.height;

            if (null != video_sizes) {
                Iterator<Camera.Size> sizeIter = video_sizes.iterator();
                while (sizeIter.hasNext()) {
                    Camera.Size s = sizeIter.next();
                    Log.i(TAG, "size: " + s.width + "<>" + s.height);
                    if (s.width * s.height > video_Size) {
                        sizeIter.remove();
                    }
                }
            }
            result = findVideoAspectSize(video_sizes, camcorderProfile.videoFrameWidth,
                    camcorderProfile.videoFrameHeight);

            if (result != null) {
                previewWidth = result.width;
                previewHeight = result.height;
            } else {
                Log.i(TAG, "do not find proper preview size, use default");
                previewWidth = 640;
                previewHeight = 480;
            }
        }
        Log.i(TAG, "select preview size is : " + previewWidth + " " + previewHeight);
    }

    /**
     * Only flips the flag; the other camera is used after releaseCamera and a new startPreview.
     */
    public void toggleFrontCamera() {
        useFrontCamera = !useFrontCamera;
    }

    /**
     * Ignores the measure specs and sizes the view from the real display size and the best preview
     * size, keeping the preview's aspect ratio. Portrait example: a 1080x2340 screen gives
     * screenRatio 0.4615, and preview 1920x1080 gives a rotated ratio of 1080/1920 = 0.5625. Since
     * 0.4615 is not greater, the view measures 1080 x (1080 / 0.5625) = 1080 x 1920.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int resolveWidth = CameraGlobalDataUtils.getInstance(context).getRealDisplaySize().x;
        int resolveHeight = CameraGlobalDataUtils.getInstance(context).getRealDisplaySize().y;
        Log.e(TAG, "resolveSize " + resolveWidth + "/" + resolveHeight);

        // camera must already be open here, so startPreview has to come before the first layout
        // pass.
        Camera.Parameters parameters = camera.getParameters();

        Point bestPoint = findBestPreviewSize(parameters,
                CameraGlobalDataUtils.getInstance(context).getRealDisplaySize());

        // Every measure pass recomputes the size and overwrites any choice made by
        // chooseCamcorderPreviewSize.
        previewWidth = bestPoint.x;
        previewHeight = bestPoint.y;
        Log.e(TAG, " mPreviewSize = " + previewWidth + "x" + previewHeight);

        float sRotatedWidth = (float) resolveWidth;
        float sRotatedHeight = (float) resolveHeight;
        float screenRatio = sRotatedWidth / sRotatedHeight;
        float previewRatio = (float) previewWidth / previewHeight;

        if (resolveWidth > resolveHeight) {

            if (screenRatio > previewRatio) {
                setMeasuredDimension(resolveWidth, (int) (sRotatedWidth / previewRatio));
            } else {
                setMeasuredDimension((int) (sRotatedHeight * previewRatio), resolveHeight);
            }
        } else {
            // in portrait the preview's width and height are swapped
            float rotatedPreviewRatio = 1.0F / previewRatio;

            // The screen is wider than the rotated preview, so height is pinned to the screen and
            // width scales down.
            if (screenRatio > rotatedPreviewRatio) {
                setMeasuredDimension((int) (sRotatedHeight * rotatedPreviewRatio), resolveHeight);
            } else {
                setMeasuredDimension(resolveWidth, (int) (sRotatedWidth / rotatedPreviewRatio));
            }
        }
    }

    /**
     * Only stored; the callback reaches the camera at the next startPreview or surfaceChanged.
     */
    public void setCameraPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * Restarts the preview with the measured size. It stops the preview and clears the callback,
     * ignoring errors such as when no preview is running, then sets the preview size,
     * continuous-video focus where supported and picture rotation. It records the picture and
     * preview formats and starts again with the stored callback. A failure from the parameter step
     * onward is only logged, leaving the preview stopped.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

        Log.e(TAG, "surfaceChanged => w=" + w + ", h=" + h);

        // Reads the holder saved by startPreview, not the argument, so startPreview must have run
        // first.
        if (surfaceHolder.getSurface() == null) {

            return;
        }

        try {
            camera.stopPreview();
            camera.setPreviewCallback(null);
        } catch (Exception e) {

        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            // setParameters throws for a size the camera does not support, and the catch below
            // only logs it.
            parameters.setPreviewSize(previewWidth, previewHeight);
            List<String> focusModes = parameters.getSupportedFocusModes();

            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {

                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            // Saved pictures get the same rotation in degrees as the on-screen preview.
            parameters.setRotation(getDisplayOrientation(cameraInfo, camera));

            cameraImageFormat = parameters.getPictureFormat();
            cameraPreviewImageFormat = parameters.getPreviewFormat();
            // The formats are read from this Parameters object before it is applied.
            camera.setParameters(parameters);

            camera.setDisplayOrientation(getDisplayOrientation(cameraInfo, camera));
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
