package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The explorer's file grid: a grid view that reports the tapped position to its listener. */
public class SOFileGrid extends GridView {
    /** Told which item was tapped. */
    public interface Listener {
        void onItemSelected(int position);
    }

    public SOFileGrid(Context context) { super(context); }
    public SOFileGrid(Context context, AttributeSet attrs) { super(context, attrs); }
    public SOFileGrid(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setListener(Listener listener) {
        setOnItemClickListener(listener == null ? null : (parent, view, position, id) -> listener.onItemSelected(position));
    }
}
