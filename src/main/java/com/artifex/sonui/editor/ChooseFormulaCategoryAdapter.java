/*
 * Lists formula category names for a list widget, read once from the library singleton at
 * construction; each position doubles as the item id, and each row shows the category name
 * unchanged.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.artifex.solib.SOLibBase;

public class ChooseFormulaCategoryAdapter extends BaseAdapter {
    private final Context context;
    private final String[] categories;

    public ChooseFormulaCategoryAdapter(Activity activity) {
        context = activity.getBaseContext();
        categories = SOLibBase.getInstance(activity).getFormulaeCategories();
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        return categories[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        String name = categories[position];

        // A recycled row is reused as is and only its text is replaced; otherwise a new row is
        // inflated without a parent, leaving the list to attach it.
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            view = vi.inflate(R.layout.sodk_editor_formula_category_view, null);
        }
        
        SOTextView nameView = (SOTextView)view.findViewById(R.id.name);
        nameView.setText(name);

        return view;
    }
}
