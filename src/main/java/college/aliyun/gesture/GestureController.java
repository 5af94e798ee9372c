/*
 * Turns raw touches on a view into video-control gestures. A touch listener feeds every event to a
 * GestureDetector, whose scroll callback sorts each drag into horizontal (seek), left-half
 * vertical (brightness) or right-half vertical (volume) and reports it to the GestureView
 * listener. Taps and double taps go to the same listener. The direction flags last for the whole
 * drag and are cleared on finger up or cancel. A null listener makes every callback do nothing.
 */
package college.aliyun.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import college.aliyun.ScreenUtils;

/**
 * 处理视频手势(例如，快进/倒带、声音、亮度)。这处理了手势的检测
 * 在屏幕上。该类接收原始的“onScroll”事件，并计算相应的事件
 * “x”和“y”(i.e.“x”表示前进/倒带事件，“y”表示音量/亮度)。
 * <p/>
 * 该类只包含检测手势的逻辑。它由“GestureView”使用。
 */
public class GestureController {
    private static final String TAG = "a";

    private GestureDetector gestureDetector;  //管理滑动调出快进窗口
    private boolean enabled = true; //是否允许手势调出窗口标识位 默认true显示
    private View view; //可滑动view
    /**
     * At most one direction flag is set per drag. Horizontal is set only while neither vertical
     * flag is, vertical only while horizontal is not, and up or cancel clears all three together.
     */
    private boolean horizontalScroll = false; //横向滑动标识位
    private boolean rightScrolling = false; //右侧滑动标识位
    private boolean leftScrolling = false; //左侧滑动标识位
    private GestureView.GestureListener gestureListener; //手势回调
    public Context context;

    // 滚动手势回调
    private final GestureDetector.OnGestureListener scrollCallback = new GestureDetector.OnGestureListener() {

        // Saved on every down, so the side is decided by where the finger first touched, not by
        // where it is now.
        private float downX; //按下 x 坐标

        @Override
        public boolean onDown(MotionEvent e) {
            downX = e.getX();
            // Returning true marks the down as handled, so the view keeps sending the rest of the
            // gesture to this detector.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the change since the previous scroll event, not since
            // the down. The direction test therefore runs again on each event until a flag locks
            // it.
            if (!enabled || e1 == null || e2 == null) { //e1按下点事件 e2结束点
                return false;
            }
            if (Math.abs(distanceX) > Math.abs(distanceY)) { //横向滑动距离大于纵向
                if(!leftScrolling && !rightScrolling){
                    horizontalScroll =  true;  //横向滑动
                }
            } else { //横向标识保持到手指抬起
                if(horizontalScroll) {
                }
            }
            if (horizontalScroll) {
                if(gestureListener != null){
                    // Passes the down x and the current x, so the listener gets the total span of
                    // the drag. For example, a down at 200 and a current x of 500 is a drag of 300
                    // pixels to the right.
                    gestureListener.onHorizontalScroll(e1.getX(), e2.getX()); // 快进
                }
            } else {
                // On a screen 1080 pixels wide, a drag that starts at x 300 drives brightness and
                // one at 800 drives volume. A start at exactly 540 matches neither branch, yet the
                // event is still reported as consumed.
                if (ScreenUtils.isInLeftHalf(context, (int) downX)) {
                    leftScrolling = true;
                    if(gestureListener != null){
                        gestureListener.onLeftVerticalScroll(e1.getY(), e2.getY()); // 亮度
                    }
                } else if (ScreenUtils.isInRightHalf(context, (int) downX)) {
                    rightScrolling = true;
                    if(gestureListener != null){
                        gestureListener.onRightVerticalScroll(e1.getY(), e2.getY()); // 声音
                    }
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };


    public GestureController(Context context, View videoView) {
        this.context = context;
        view = videoView;
        initGestures();
    }

    // 设置手势侦听器并初始化相应的手势检测器。
    private void initGestures() {
        gestureDetector = new GestureDetector(context, scrollCallback);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //管理手指动作是否可以调动ui
                int action = event.getAction();
                // The reset runs before the detector sees the event. onGestureEnd fires on every
                // up or cancel, including after a plain tap.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if(gestureListener != null){
                        gestureListener.onGestureEnd(); //控制ui组件消失与显示
                    }
                    leftScrolling =  false;
                    rightScrolling =  false;
                    horizontalScroll =  false;
                }
                // 让滚动侦听器立即检测事件的任何中间步骤
                return gestureDetector.onTouchEvent(event);
            }
        });
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if(gestureListener != null){
                    gestureListener.onSingleTap(); //开启/关闭 ui显示状态
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if(gestureListener != null){
                    gestureListener.onDoubleTap(); //开启/关闭 播放窗口
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Only onScroll checks this flag. Taps, double taps and the reset on up or cancel still run
     * while gestures are disabled.
     */
    void setEnabled(boolean state) {
        enabled = state;
    }

    void setGestureListener(GestureView.GestureListener get){
        gestureListener = get;
    }

}
