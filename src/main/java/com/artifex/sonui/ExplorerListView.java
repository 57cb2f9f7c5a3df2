/*
 * A ListView subclass with the three standard view constructors, so it can be inflated from a
 * layout file; it adds no behaviour of its own.
 */
package com.artifex.sonui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The explorer's list of files and folders. */
public class ExplorerListView extends ListView {
    public ExplorerListView(Context context) {
        super(context);
    }

    public ExplorerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExplorerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
