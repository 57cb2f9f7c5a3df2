package com.artifex.sonui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of the explorer's file list: each shows the file's name (its display name, else its
 * file name) and carries its FileListItem as the view's tag.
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
        TextView row = convertView instanceof TextView ? (TextView) convertView
                : (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        FileListItem item = items.get(position);
        AppFile file = item.file;
        String name = file.getDisplayName() != null ? file.getDisplayName() : file.getDocType();
        if (showSize && !file.isCloud() && file.getSize() > 0)
            name = name + "  (" + android.text.format.Formatter.formatShortFileSize(inflater.getContext(), file.getSize()) + ")";
        row.setText(name);
        row.setTag(item);
        return row;
    }
}
