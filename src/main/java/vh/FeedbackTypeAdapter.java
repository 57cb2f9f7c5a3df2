/*
 * Shows TextContent items in a spinner using the platform's simple spinner layouts, one for the
 * closed spinner and one for its drop-down. Both paths draw a row through the same bind step. An
 * item's checked flag only sets whether its text is bold.
 */
package vh;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import model.TextContent;

/**
 * Items of the feedback-type spinner: the text of each TextContent, the checked one in bold.
 */
public final class FeedbackTypeAdapter extends ArrayAdapter<TextContent> {
    /** The items shown, the same list the adapter was given. */
    public final List<TextContent> items;

    public FeedbackTypeAdapter(Context context, List<TextContent> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.items = items;
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // Reuses a recycled row when one is given. Otherwise it inflates this path's layout
        // without attaching it, because the parent adds the view itself.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TextView text = view.findViewById(android.R.id.text1);
        TextContent item = getItem(position);
        // A null item leaves the row's old text and style as they are, which on a recycled row
        // belong to an earlier item.
        if (item != null) {
            text.setText(item.content);
            // The typeface is set both ways because rows are recycled: without NORMAL, a row that
            // was once bold would stay bold for an unchecked item.
            text.setTypeface(null, item.checked ? Typeface.BOLD : Typeface.NORMAL);
        }
        return view;
    }
}
