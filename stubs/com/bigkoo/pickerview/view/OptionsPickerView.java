// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a dialog of 1-3 linked wheels
// over the given lists; confirming reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Runnable onCancel;
    private NumberPicker w1, w2, w3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public void setOnCancelListener(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        w1 = wheel(row, items1);
        w2 = items2 == null ? null : wheel(row, null);
        w3 = items3 == null ? null : wheel(row, null);
        w1.setOnValueChangedListener((p, o, n) -> link());
        if (w2 != null) w2.setOnValueChangedListener((p, o, n) -> link());
        link();
        new AlertDialog.Builder(context).setView(row)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onOptionsSelect(w1.getValue(),
                        w2 == null ? 0 : w2.getValue(), w3 == null ? 0 : w3.getValue(), row))
                .setNegativeButton(android.R.string.cancel, (d, w) -> cancelled())
                .setOnCancelListener(d -> cancelled())
                .show();
    }

    private void cancelled() {
        if (onCancel != null) onCancel.run();
    }

    private void link() {
        if (w2 == null) return;
        int i = w1.getValue();
        fill(w2, i < items2.size() ? items2.get(i) : null);
        if (w3 != null) {
            List<List<T>> l3 = i < items3.size() ? items3.get(i) : null;
            fill(w3, l3 != null && w2.getValue() < l3.size() ? l3.get(w2.getValue()) : null);
        }
    }

    private NumberPicker wheel(LinearLayout row, List<?> items) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        fill(p, items);
        return p;
    }

    private static void fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setWrapSelectorWheel(false);
    }
}
