package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

public final class ViewHierarchy {
    /**
     * Called only with non-null views.
     */
    public interface ViewPredicate {
        boolean test(@NonNull View view);
    }

    /**
     * Interface for receiving window metrics.
     */
    public interface WindowMetricsListener {
        /**
         * Receives the size of the maximum window bounds and the display density.
         *
         * @param width The width of the maximum window bounds.
         * @param height The height of the maximum window bounds.
         * @param displayDensity The density scale factor of the display.
         */
        void onWindowMetrics(float width, float height, float displayDensity);
    }

    /**
     * Does nothing when the context has no Activity ancestor. Width and height are the maximum
     * window bounds in pixels, not in dp.
     */
    public static void reportWindowMetrics(
            @Nullable Context context, @NonNull WindowMetricsListener listener) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        androidx.window.layout.WindowMetrics metrics =
                WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(activity);
        // The context cannot be null here, because findActivity returns null for a null context.
        float density = context.getResources().getDisplayMetrics().density;
        listener.onWindowMetrics(
                metrics.getBounds().width(), metrics.getBounds().height(), density);
    }

    /**
     * Returns true if a child is focused.
     *
     * @param view The view's whose hierarchy will be traversed looking for a focused child.
     * @return Whether a child is focused or not.
     */
    public static boolean hasFocusedChild(@Nullable View view) {
        // hasFocus is also true for the root itself or any descendant. So the root's own check
        // usually decides the result before any child is visited.
        return anyViewMatches(view, (aview) -> isFocused(aview));
    }

    /** Finds the nearest Activity ancestor starting from {@code context}. */
    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            return findActivity(context);
        }
        return null;
    }

    /**
     * Returns true if a view in the hierarchy is of one of the types listed in `filter`.
     *
     * @param view The view's whose hierarchy will be traversed looking for a matching view.
     * @param filter An array of classes that each view is checked against.
     * @return Whether a matching view was found.
     */
    public static boolean hasChildOfType(@Nullable View view, Class<? extends View>[] filter) {
        // An empty filter always gives false. A null filter throws NullPointerException once a
        // non-null view is tested.
        return anyViewMatches(view, (aview) -> isInstanceOfAny(filter, aview));
    }

    private static boolean isFocused(View view) {
        return view.hasFocus();
    }

    /**
     * isInstance also matches subclasses of the listed types.
     */
    private static boolean isInstanceOfAny(Class[] typeList, View view) {
        for (int i = 0; i < typeList.length; ++i) {
            if (typeList[i].isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recursively traverse a View hierarchy, returning true if any View matches {@code predicate}.
     */
    public static boolean anyViewMatches(@Nullable View root, @NonNull ViewPredicate predicate) {
        if (root == null) {
            return false;
        }
        if (predicate.test(root)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); ++i) {
                View child = group.getChildAt(i);
                if (anyViewMatches(child, predicate)) {
                    return true;
                }
            }
        }
        return false;
    }
}
