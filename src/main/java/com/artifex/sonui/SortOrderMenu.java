package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The explorer's sort choice: a row of options (0 name, 1 name descending, 2 date, 3 date
 * descending); tapping one selects it and tells the listener.
 */
public class SortOrderMenu extends LinearLayout {
    /** Told the new sort order. */
    public interface SortOrderListener {
        void onSortOrderChanged(int order);
    }

    private static final String[] LABELS = {"A-Z", "Z-A", "Oldest", "Newest"};

    private SortOrderListener listener;
    private int selected = -1;

    public SortOrderMenu(Context context) {
        super(context);
        init(context);
    }

    public SortOrderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int order = i;
            TextView option = new TextView(context);
            option.setText(LABELS[i]);
            option.setPadding(24, 16, 24, 16);
            option.setOnClickListener(v -> {
                select(order);
                if (listener != null) listener.onSortOrderChanged(order);
            });
            addView(option);
        }
    }

    public void setSortOrderListener(SortOrderListener listener) {
        this.listener = listener;
    }

    /** Marks the option of the given order as selected. */
    public void select(int order) {
        selected = order;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == order);
    }

    public int getSelected() {
        return selected;
    }
}
