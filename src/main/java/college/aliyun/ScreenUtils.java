/*
 * Reads the screen's pixel size and the system navigation-bar height. It also classifies an x
 * coordinate as left or right of the horizontal midpoint. Width and height are fetched fresh on
 * each call from the default display's metrics, through the application context's window manager.
 */
package college.aliyun;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();  //创建了一张白纸
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE); //windows 管理器
        windowManager.getDefaultDisplay().getMetrics(dm);  //给白纸设置宽高
        return dm.heightPixels;
    }

    /**
     * Looks up the framework dimen by name. If that dimen is absent, getIdentifier returns 0, and
     * getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();  //创建了一张白纸
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE); //windows 管理器
        windowManager.getDefaultDisplay().getMetrics(dm);  //给白纸设置宽高
        return dm.widthPixels;
    }

    /**
     * Both halves use integer division and strict comparisons. With a width of 1080 the midpoint
     * is 540, and x = 540 falls in neither half.
     */
    public static boolean isInLeftHalf(Context context, int x) {
        return x < (getScreenWidth(context) / 2);
    }

    public static boolean isInRightHalf(Context context, int x) {
        return x > (getScreenWidth(context) / 2);
    }
}
