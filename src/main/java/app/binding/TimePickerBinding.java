/*
 * Gives typed access to the views of the pop_invocie_time_picker layout: start and end time fields
 * and confirm and reset buttons, all of classes from com.kproduce.roundcorners. The inflate
 * methods build the layout and pass its root to bind. bind finds each view by ID and returns them
 * in one instance, or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class TimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundButton btnConfirm;

    @NonNull
    public final RoundButton btnReset;

    @NonNull
    public final RoundTextView endTime;

    @NonNull
    public final RoundTextView startTime;

    private TimePickerBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btnConfirm,
            @NonNull RoundButton btnReset, @NonNull RoundTextView endTime,
            @NonNull RoundTextView startTime) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens below through
        // addView, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_invocie_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // IDs are checked in the order btnConfirm, btnReset, endTime, startTime. id is set
            // before each search, so a break leaves it on the one not found.
            id = R.id.btnConfirm;
            RoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnReset;
            RoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.endTime;
            RoundTextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.startTime;
            RoundTextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TimePickerBinding((LinearLayout) rootView, btnConfirm, btnReset, endTime,
                    startTime);
        }
        // The ID is shown by its resource name rather than its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
