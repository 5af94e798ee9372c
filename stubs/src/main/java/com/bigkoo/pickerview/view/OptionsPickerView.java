package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for OptionsPickerView of the picker library (com.bigkoo.pickerview), written from the app's callers: a
 * panel with one or two linked wheel columns (the second lists the entries under the first's choice). Its
 * confirm button, or {@link #returnData()}, reports the chosen indexes to the builder's listener.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private final Dialog dialog;
    private final List<WheelView> wheels = new ArrayList<>();
    private List<T> options1;
    private List<? extends List<T>> options2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
        dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content;
        if (b.layoutRes != 0) {
            content = LayoutInflater.from(b.context).inflate(b.layoutRes, null, false);
            // The library finds the columns of a custom layout by fixed view ids, but this stub
            // takes every WheelView it finds in the layout as a column, in depth-first order, so a
            // layout with three or more wheels gets at most three of them styled.
            findWheels(content);
            if (b.customListener != null) b.customListener.customLayout(content);
        } else {
            content = defaultLayout();
        }
        for (int i = 0; i < wheels.size() && i < 3; i++) {
            wheels.get(i).setCyclic(b.cyclic[i]);
            wheels.get(i).setItemTextColor(b.textColorCenter);
            wheels.get(i).setItemTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                    b.context.getResources().getDisplayMetrics()));
        }
        if (wheels.size() > 1) {
            wheels.get(0).setOnValueChangedListener((picker, oldVal, newVal) -> showSecondColumn(newVal, 0));
        }
        // The panel sits at the bottom (or in the middle) of a full-screen layer in the outside colour.
        android.widget.FrameLayout layer = new android.widget.FrameLayout(b.context);
        layer.setBackgroundColor(b.outSideColor);
        layer.setOnClickListener(v -> {
            if (b.outSideCancelable) dismiss();
        });
        // The picker's background sits behind its layout, so a custom layout keeps its own.
        android.widget.FrameLayout panel = new android.widget.FrameLayout(b.context);
        panel.setBackgroundColor(b.bgColor);
        panel.setClickable(true);
        panel.addView(content);
        layer.addView(panel, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, b.dialog ? Gravity.CENTER : Gravity.BOTTOM));
        dialog.setContentView(layer);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findWheels(((ViewGroup) view).getChildAt(i));
        }
    }

    private View defaultLayout() {
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(b.context);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", b.cancelColor, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(b.titleText, b.titleColor, pad);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", b.submitColor, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(b.context);
        divider.setBackgroundColor(b.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout columns = new LinearLayout(b.context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 2; i++) {
            WheelView wheel = new WheelView(b.context);
            wheels.add(wheel);
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (b.labels[i] != null && !b.labels[i].isEmpty()) columns.addView(barText(b.labels[i], b.textColorCenter, 0));
        }
        root.addView(columns);
        return root;
    }

    private TextView barText(String text, int color, int pad) {
        TextView view = new TextView(b.context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The first column's entries and, per entry, the second column's. */
    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        if (wheels.isEmpty()) return;
        wheels.get(0).setItems(texts(options1));
        int first = options1 != null && b.option1 < options1.size() ? b.option1 : 0;
        wheels.get(0).setCurrentItem(first);
        showSecondColumn(first, b.option2);
        for (int i = 2; i < wheels.size(); i++) wheels.get(i).setVisibility(View.GONE);
    }

    private void showSecondColumn(int first, int selected) {
        if (wheels.size() < 2) return;
        List<T> items = options2 != null && first < options2.size() ? options2.get(first) : null;
        wheels.get(1).setItems(texts(items));
        if (items != null && selected < items.size()) wheels.get(1).setCurrentItem(selected);
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) for (T item : items) texts.add(String.valueOf(item));
        return texts;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the current choice to the listener. */
    public void returnData() {
        // Unlike the library, which reports to any set listener, this stub reports nothing until
        // setPicker has given a non-empty first column.
        if (b.listener == null || options1 == null || options1.isEmpty()) return;
        int o1 = wheels.size() > 0 ? wheels.get(0).getCurrentItem() : 0;
        int o2 = wheels.size() > 1 ? wheels.get(1).getCurrentItem() : 0;
        b.listener.onOptionsSelect(o1, o2, 0, null);
    }
}
