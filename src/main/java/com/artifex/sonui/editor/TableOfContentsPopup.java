/*
 * Shows a document's table of contents as a popup list and reports a tapped entry as a link.
 * createPopup inflates the layout, fills a TocAdapter through SOLibBase.enumerateToc, wires the
 * list and cancel button, then calls showPopup. showPopup sizes the window: full screen with a
 * cancel button on phones, a quarter-screen panel at a fixed offset otherwise. The static field
 * current holds the one open popup, which blocks a second createPopup until hide clears it, and
 * lets refreshCurrent re-lay it out.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOLinkData;
import com.artifex.solib.SOLibBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class TableOfContentsPopup implements PopupWindow.OnDismissListener
{
    private NUIPopupWindow popupWindow;
    private Button cancelButton;
    private final Context context;
    private final View anchorView;
    private final SODoc doc;
    private final LinkListener linkListener;

    public interface  LinkListener{
        void onLinkClick(SOLinkData data);
    }
    /**
     * The single open popup; set in createPopup and cleared in hide, so it is non-null exactly
     * while a popup is open.
     */
    private static TableOfContentsPopup current;

    public static Context getContext(TableOfContentsPopup tocPopup)
    {
        return tocPopup.context;
    }
    public static LinkListener getLinkListener(TableOfContentsPopup tocPopup)
    {
        return tocPopup.linkListener;
    }

    /**
     * Used by the anonymous listeners inside createPopup to close this popup.
     */
    public static void dismiss(TableOfContentsPopup tocPopup)
    {
        tocPopup.hide();
    }


    /**
     * Clearing current here is what lets a later createPopup open a new popup.
     */
    private void hide()
    {
        popupWindow.dismiss();
        current = null;
    }

    public TableOfContentsPopup(Context context, SODoc doc, View anchorView, LinkListener linkListener)
    {
        this.context = context;
        this.anchorView = anchorView;
        this.doc = doc;
        this.linkListener = linkListener;
    }

    /**
     * Re-runs the size and position logic on the open popup, for example after a screen-size
     * change; does nothing when none is open.
     */
    public static void refreshCurrent()
    {
        if(current != null){
            current.showPopup();
        }
    }

    /**
     * Needs createPopup to have run first, because cancelButton and popupWindow are only set
     * there.
     */
    public void showPopup(){
        int width=0, x=0;
        int height=0, y=0;
        Point size = Utilities.getScreenSize(context);
        if (Utilities.isPhoneDevice(context)) {
            width = size.x;
            height = size.y;
            cancelButton.setVisibility(View.VISIBLE);
            popupWindow.setBackgroundDrawable(null);
        } else {
            x = (int) context.getResources().getDimension(R.dimen.sodk_editor_toc_offsetx);
            y = (int) context.getResources().getDimension(R.dimen.sodk_editor_toc_offsety);
            // On a non-phone, a 1000 px wide screen with a 40 px x offset gives a width of 460 and
            // half the screen height.
            width = size.x / 2 - x;
            height = size.y / 2 ;
            cancelButton.setVisibility(View.GONE);
            popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.sodk_editor_table_of_contents));
        }
        // A window that is already showing is moved and resized in place; otherwise it is sized
        // and then shown at x, y against the anchor's window.
        if (popupWindow.isShowing()) {
            popupWindow.update(x, y, width, height);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void createPopup()
    {
        // A second call while any popup is open returns at once, even from another instance.
        if (current != null) {
            // dont' show another popup if its already showing
            return;
        }

        // this is the current one
        current = this;

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.sodk_editor_table_of_contents, null);

        // set up list
        final ListView list = v.findViewById(R.id.List);
        final TocAdapter adapter = new TocAdapter(context);
        list.setAdapter(adapter);

        // load data
        SOLibBase.enumerateToc(doc, new SOLibBase.EnumerateTocListener() {
            @Override
            public void nextTocEntry(int key, int parentKey, int page, String title, String url, float x, float y)
            {
                adapter.addEntry(new TocEntry(key, parentKey, page, title, url, x, y));
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                TocEntry e = (TocEntry)adapter.getItem(position);
                // Entries with a negative page have no target in the document, so a tap on them
                // does nothing.
                if (e.page < 0) return;

                // The target is one point, turned into a 1x1 rectangle for the link data.
                RectF r = new RectF(e.xPos, e.yPos, e.xPos + 1, e.yPos + 1);

                SOLinkData data = new SOLinkData(e.page, r);

                // On phones the full-screen popup is closed before the link is followed, so the
                // page behind it can be seen; elsewhere it stays open.
                if (Utilities.isPhoneDevice(TableOfContentsPopup.getContext(TableOfContentsPopup.this))) {
                    dismiss(TableOfContentsPopup.this);
                }
                getLinkListener(TableOfContentsPopup.this).onLinkClick(data);
            }
        });

        // set up hide listener
        cancelButton = (Button) v.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss(TableOfContentsPopup.this);
            }
        });

        // create the popup
        popupWindow = new NUIPopupWindow(v);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        // Makes outside touches and back presses go through onDismiss, which clears current.
        popupWindow.setOnDismissListener(this);
        showPopup();

    }

    @Override
    public void onDismiss()
    {
        hide();
    }

    /**
     * One contents row as reported by the library; level is filled in by TocAdapter.addEntry and
     * sets the row's indent.
     */
    public class TocEntry
    {
        int key;
        int parentKey;
        int level;
        int page;
        String title;
        String anchor;
        float xPos;
        float yPos;

        private TocEntry(int key, int parentKey, int page, String title, String anchor, float xPos, float yPos)
        {
            this.key = key;
            this.parentKey = parentKey;
            this.title = title;
            this.anchor = anchor;
            this.xPos = xPos;
            this.yPos = yPos;
            this.page = page;
        }
    }

    public class TocAdapter extends BaseAdapter
    {
        private ArrayList<TocEntry> entries = new ArrayList<TocEntry>();
        private Map<Integer,TocEntry> entryByKey = new HashMap<Integer,TocEntry>();
        private Context context = null;

        public TocAdapter(Context context)
        {
            this.context = context;
        }

        /**
         * Works out the entry's depth by walking parent keys in entryByKey. For example, key 5
         * with parent 3, where 3 has parent 0, gives level 1. If a parent key is not yet known,
         * the lookup yields null and the walk stops, with that step still counted.
         */
        public void addEntry(TocEntry e)
        {
            // A repeated key replaces the earlier mapping, but both entries stay in the list.
            entryByKey.put(e.key, e);

            int level = 0;

            TocEntry parent = e;
            for (;;) {
                if (parent == null) break;
                if (parent.parentKey == 0) break;
                parent = entryByKey.get(parent.parentKey);
                level++;
            }

            e.level = level;

            entries.add(e);
        }

        @Override
        public int getCount()
        {
            return entries.size();
        }

        @Override
        public Object getItem(int position)
        {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0; rows are identified by position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            TocEntry e = entries.get(position);

            // The cast needs the adapter's context to be an Activity.
            Activity a = (Activity)context;
            LayoutInflater inflater = a.getLayoutInflater();
            View row = inflater.inflate(R.layout.sodk_editor_toc_list_item, parent, false);

            SOTextView line = (SOTextView)row.findViewById(R.id.toc_item);
            line.setText(e.title);

            // Adds 40 dp of left padding for each level on top of the layout's own padding.
            line.setPadding((int)Utilities.convertDpToPixel(40.0f)*e.level + line.getPaddingLeft(), line.getPaddingTop(), line.getPaddingRight(), line.getPaddingBottom());

            return row;
        }
    }
}
