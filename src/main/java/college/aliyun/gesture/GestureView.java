/*
 * 只声明一个回调接口，本身没有状态或逻辑；坐标怎样换算成进度、亮度或音量，由实现者决定。
 */
package college.aliyun.gesture;

/**
 * 手势视图：这里只有 GestureController 回调所用的手势侦听器。
 */
public class GestureView {

    /**
     * GestureController 检测到的手势。滑动回调给出起点与当前点的坐标。
     */
    public interface GestureListener {
        void onHorizontalScroll(float downX, float nowX); // 快进/倒带

        void onLeftVerticalScroll(float downY, float nowY); // 亮度

        void onRightVerticalScroll(float downY, float nowY); // 声音

        void onGestureEnd(); // 手指抬起或取消

        void onSingleTap();

        void onDoubleTap();
    }
}
