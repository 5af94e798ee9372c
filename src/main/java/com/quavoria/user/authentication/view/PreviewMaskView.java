/*
 * Draws the card capture overlay over the camera preview: a translucent mask outside captureRect,
 * a hairline frame with thick corner brackets, and a sample card image for the side being shot.
 * The rectangle is fixed at construction from the display's real width: 14dp from each side and
 * 126dp from the top, with an 86:54 width-to-height ratio. getCaptureRect exposes that rectangle.
 * showBackCard swaps the image and redraws, while setFrameColor only changes the color used on the
 * next draw.
 */
package com.quavoria.user.authentication.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.tencent.cloud.huiyansdkocr.tools.Utils;
import com.pelrivel.readlaw.R;

public class PreviewMaskView extends View {

  private static final String TAG = PreviewMaskView.class.getSimpleName();

  private final static int NO_COLOR = -1;
  private static final int FRAME_COLOR_RED = Color.parseColor("#f65b4f");
  private static final int FRAME_COLOR_BLUE = Color.parseColor("#77cdff");

  private Context context;

  private Paint maskPaint;
  private Rect captureRect;
  private Point displaySize;
  /**
   * Starts as Color.BLUE, not FRAME_COLOR_BLUE, until setFrameColor is called.
   */
  private int frameColor = Color.BLUE;
  private int frameFlag;
  private Paint framePaint;
  private Bitmap cardBitmap;

  /**
   * 1 draws the front-side image and 2 the back-side image; any other value draws no image.
   */
  private int cardSide = 1;

  public PreviewMaskView(Context context) {
    super(context);
    init(context, null);
  }

  public PreviewMaskView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public PreviewMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private int dipToPixels(Context context, float dip) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    float fpixels = metrics.density * dip;
    // Rounds to the nearest pixel: 14dp at density 2.75 is 38.5, and adding 0.5 gives 39.
    return (int) (fpixels + 0.5f);
  }

  /**
   * Builds the rectangle from the screen width alone: width = screen width - 2 x 14dp, height =
   * width x 54/86. Example: 1080 px wide at density 3 gives left 42, top 378, width 996 and height
   * (int)(996 x 54 / 86) = 625, so Rect(42, 378, 1038, 1003).
   */
  private Rect calculateCaptureRect(Point screenSize) {

    Rect tmpBankFramingRect;
    Log.d(TAG, "getBankFramingRect is null");
    int captureSideLength = screenSize.x;
    int captureLeftPadding = dipToPixels(this.context, 14);
    int captureTopPadding = dipToPixels(this.context, 126.0f);
    // captureBottomPadding holds the frame's width, not a padding.
    int captureBottomPadding = captureSideLength - 2 * captureLeftPadding;
    tmpBankFramingRect =
        new Rect(
            captureLeftPadding,
            captureTopPadding,
            captureLeftPadding + captureBottomPadding,
            (int) (captureBottomPadding * 54.0 / 86.0) + captureTopPadding);
    return tmpBankFramingRect;
  }

  private void init(Context context, AttributeSet attr) {
    this.context = context;
    framePaint = new Paint();
    // displaySize and captureRect are computed only here, so a later rotation or resize does not
    // move the frame.
    displaySize = getRealDisplaySize();

    cardSide = 1;
    // The front image is decoded at construction; showBackCard replaces it.
    cardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_idcard_front_face);

    captureRect = calculateCaptureRect(displaySize);
  }

  /**
   * Creates the mask paint on first use and reuses it for all four mask bands.
   */
  private Paint getMaskPaint() {
    if (maskPaint == null) {
      maskPaint = new Paint();
      maskPaint.setStyle(Paint.Style.FILL);
      maskPaint.setColor(Color.parseColor("#4d010609"));
    }
    return maskPaint;
  }

  /**
   * Returns the full display size as Point(width, height), including system bars where the
   * reflective call works, and falls back to getMetrics' values. The locals are swapped, with
   * widthPixels holding the height, and the returned Point swaps them back, so x is still the
   * width.
   */
  private Point getRealDisplaySize() {
    WindowManager manager =
        (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = manager.getDefaultDisplay();

    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    int widthPixels = displayMetrics.heightPixels;
    int heightPixels = displayMetrics.widthPixels;

    // getRawHeight/getRawWidth are used on API 14 to 16, and getRealSize on 17 and later, both
    // through reflection.
    if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
      try {
        widthPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
        heightPixels = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (Build.VERSION.SDK_INT >= 17) {
      try {
        Point realSize = new Point();
        Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
        widthPixels = realSize.y;
        heightPixels = realSize.x;
      } catch (Exception ignored) {
      }
    }
    return new Point(heightPixels, widthPixels);
  }

  /**
   * Switches to the back-side image; postInvalidate lets this be called from a thread other than
   * the UI thread.
   */
  public void showBackCard() {
    cardSide = 2;
    cardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_idcard_back_national);
    postInvalidate();
  }

  public Rect getCaptureRect() {
    return captureRect;
  }

  /**
   * Draws the mask as four bands around captureRect so the inside stays clear. Then come the edge
   * lines, then L-shaped corners made of two filled rectangles each (33dp long, 3dp thick), then
   * the card image.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    if (captureRect == null) {
      return;
    }
    // The top and bottom bands span the full width, and the side bands cover only the rectangle's
    // height, so no area is darkened twice.
    canvas.drawRect(0, 0, getWidth(), captureRect.top, getMaskPaint());
    canvas.drawRect(0, captureRect.bottom, getWidth(), getHeight(), getMaskPaint());
    canvas.drawRect(0, captureRect.top, captureRect.left, captureRect.bottom, getMaskPaint());
    canvas.drawRect(captureRect.right, captureRect.top, getWidth(), captureRect.bottom, getMaskPaint());

    int strokeWidth = Utils.dp2px(getContext(), 3);
    int strokeHeight = Utils.dp2px(getContext(), 33);
    // framePaint keeps the default fill style and zero stroke width, so the edge lines are
    // hairlines and the corner rectangles are filled.
    framePaint.setColor(frameColor);

    canvas.drawLine(captureRect.left, captureRect.top, captureRect.right, captureRect.top, framePaint);
    canvas.drawLine(captureRect.left, captureRect.top, captureRect.left, captureRect.bottom, framePaint);
    canvas.drawLine(captureRect.right, captureRect.top, captureRect.right, captureRect.bottom, framePaint);
    canvas.drawLine(captureRect.left, captureRect.bottom, captureRect.right, captureRect.bottom,
        framePaint);

    //top left
    canvas.drawRect(captureRect.left, captureRect.top, captureRect.left + strokeHeight,
        captureRect.top + strokeWidth, framePaint);
    canvas.drawRect(captureRect.left, captureRect.top, captureRect.left + strokeWidth,
        captureRect.top + strokeHeight, framePaint);

    //top right
    canvas.drawRect(captureRect.right - strokeHeight, captureRect.top, captureRect.right,
        captureRect.top + strokeWidth, framePaint);
    canvas.drawRect(captureRect.right - strokeWidth, captureRect.top, captureRect.right,
        captureRect.top + strokeHeight, framePaint);

    //bottom left
    canvas.drawRect(captureRect.left, captureRect.bottom - strokeWidth,
        captureRect.left + strokeHeight, captureRect.bottom, framePaint);
    canvas.drawRect(captureRect.left, captureRect.bottom - strokeHeight,
        captureRect.left + strokeWidth, captureRect.bottom, framePaint);

    //bottom right

    canvas.drawRect(captureRect.right - strokeHeight, captureRect.bottom - strokeWidth,
        captureRect.right, captureRect.bottom, framePaint);
    canvas.drawRect(captureRect.right - strokeWidth, captureRect.bottom - strokeHeight,
        captureRect.right, captureRect.bottom, framePaint);

    if (cardSide == 1) {
      // Image offsets are raw pixels, not dp: the front image sits 400px from the right edge and
      // 100px below the frame top, so its place relative to the frame varies with density.
      canvas.drawBitmap(cardBitmap, getWidth() - 400, captureRect.top + 100, framePaint);
    } else if (cardSide == 2) {
      canvas.drawBitmap(cardBitmap, 100, captureRect.top + 60, framePaint);
    }
  }

  /**
   * Does not invalidate; the new color shows on the next draw.
   */
  public void setFrameColor(boolean forFront) {
    if (forFront) {
      frameColor = FRAME_COLOR_BLUE;
    } else {
      frameColor = FRAME_COLOR_RED;
    }
  }
}
