/*
 * Horizontal linear layout manager that tells one optional listener about each layout pass of its
 * RecyclerView children.
 */
package com.artifex.sonui;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {
    private LayoutListener listener = null;

    public interface LayoutListener {
        void onLayout();
    }

    public MyLinearLayoutManager(Context context) {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout unreversed.
        super(context, 0, false);
    }

    public LayoutListener getListener() {
        return this.listener;
    }

    public void setListener(LayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The listener is called only after the base layout has finished, so the children are
        // already positioned when it runs. With no listener set, nothing more happens.
        super.onLayoutChildren(recycler, state);
        LayoutListener layoutListener = this.listener;
        if (layoutListener != null) {
            layoutListener.onLayout();
        }
    }
}
