/*
 * Lists the formulas of one category for a list widget, using a string array fetched once from the
 * library singleton at construction. Each entry is split on a literal vertical bar: the part
 * before the bar is both the item value and the row's formula text, and the part after it is the
 * row's description.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.artifex.solib.SOLibBase;

public class ChooseFormulaAdapter extends BaseAdapter {
    private final Context context;
    private final String[] formulae;

    public ChooseFormulaAdapter(Activity activity, String category) {
        context = activity.getBaseContext();
        formulae = SOLibBase.getInstance(activity).getFormulae(category);
    }

    @Override
    public int getCount() {
        return formulae.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        // The bar is escaped because split takes a regex. An entry with no bar comes back whole
        // here, but getView also reads bits[1], so every entry needs at least one bar.
        String[] bits = formulae[position].split("\\|");
        return bits[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        String[] bits = formulae[position].split("\\|");

        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            view = vi.inflate(R.layout.sodk_editor_formula_view, null);
        }
        
        SOTextView nameView = (SOTextView)view.findViewById(R.id.formula);
        nameView.setText(bits[0]);
        SOTextView descView = (SOTextView)view.findViewById(R.id.description);
        descView.setText(bits[1]);

        return view;
    }
}
