package com.artifex.sonui;

import resources.ResourceHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of the explorer's file list (ChooseDocListItemView rows): each shows the file's name (a location's
 * label) and carries its FileListItem as the tag of the row and of its controls.
 */
public class FileListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final boolean showSize;
    private final ArrayList<FileListItem> items = new ArrayList<>();

    public FileListAdapter(LayoutInflater inflater, boolean showSize) {
        this.inflater = inflater;
        this.showSize = showSize;
    }

    public void add(FileListItem item) {
        item.position = items.size();
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseDocListItemView row = convertView instanceof ChooseDocListItemView ? (ChooseDocListItemView) convertView
                : (ChooseDocListItemView) inflater.inflate(ResourceHelper.getLayoutId("sodk_explorer_row"), parent, false);
        row.reset();
        FileListItem item = items.get(position);
        AppFile file = item.file;
        String name = file.getDocType();
        if (showSize && !file.isCloud() && !file.isDirectory() && file.getSize() > 0)
            name = name + "  (" + android.text.format.Formatter.formatShortFileSize(inflater.getContext(), file.getSize()) + ")";
        ((TextView) row.findViewById(ResourceHelper.getViewId("row_name"))).setText(name);
        // the row and its controls carry the item: the controls' click handlers read it from the tag
        row.setTag(item);
        ViewGroup controls = row.findViewById(ResourceHelper.getViewId("controls"));
        for (int i = 0; i < controls.getChildCount(); i++) controls.getChildAt(i).setTag(item);
        return row;
    }
}
