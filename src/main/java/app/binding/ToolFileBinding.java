/*
 * Inflates item_tool_file and keeps eight of its views in final fields. inflate searches eleven
 * child ids in a fixed nested order. guideline4, layout_detail and tev_label must be present but
 * are not kept. The id variable tracks the current lookup, so the NullPointerException raised
 * after the chain names the first missing view, and the constructor runs only when all eleven are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import androidx.viewbinding.ViewBinding;

public final class ToolFileBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final FrameLayout frInfo;
    public final RoundedImageView icon;
    public final AppCompatImageView infoIcon;
    /**
     * Filled from the layout_label id.
     */
    public final FrameLayout labelLayout;
    public final FrameLayout selectedLayout;
    /**
     * Filled from tev_name, passed in through the labelText parameter.
     */
    public final TextView nameText;
    public final TextView tvNumber;
    public final View divider;


    /**
     * Stores arguments by position, so iconInfo goes to infoIcon, labelFrame goes to labelLayout
     * and labelText goes to nameText.
     */
    public ToolFileBinding(ConstraintLayout layout, FrameLayout frame, RoundedImageView iconImage, AppCompatImageView iconInfo,
            FrameLayout labelFrame, FrameLayout selectFrame, TextView labelText, TextView numberText, View divider) {
        super();
        this.root = layout;
        this.frInfo = frame;
        this.icon = iconImage;
        this.infoIcon = iconInfo;
        this.labelLayout = labelFrame;
        this.selectedLayout = selectFrame;
        this.nameText = labelText;
        this.tvNumber = numberText;
        this.divider = divider;
    }

    /**
     * Inflates with the RecyclerView as parent only for layout params. Because the view is not
     * attached, the caller adds the returned root.
     */
    public static ToolFileBinding inflate(LayoutInflater inflater, RecyclerView recycler) {
        View root = inflater.inflate(R.layout.item_tool_file, recycler, false);
        // Set before every lookup, so if ivInfo is missing the chain exits with id equal to
        // R.id.ivInfo.
        int id = R.id.frInfo;

        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frInfo);
        if (frame != null) {
            id = R.id.guideline4;

            if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline4) != null) {
                id = R.id.ivIcon;

                RoundedImageView rounded = (RoundedImageView) ViewBindings.findChildViewById(root, R.id.ivIcon);
                if (rounded != null) {
                    id = R.id.ivInfo;

                    AppCompatImageView appImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivInfo);
                    if (appImage != null) {
                        id = R.id.layout_detail;

                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_detail) != null) {
                            id = R.id.layout_label;

                            FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_label);
                            if (layout != null) {
                                id = R.id.layout_selected;

                                FrameLayout select = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_selected);
                                if (select != null) {
                                    id = R.id.tev_label;

                                    // tev_label must exist, yet no field keeps it, so it cannot be
                                    // reached through this binding.
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tev_label) != null) {
                                        id = R.id.tev_name;

                                        TextView name = (TextView) ViewBindings.findChildViewById(root, R.id.tev_name);
                                        if (name != null) {
                                            id = R.id.tvNumber;

                                            TextView number = (TextView) ViewBindings.findChildViewById(root, R.id.tvNumber);
                                            if (number != null) {
                                                id = R.id.view;

                                                View view = ViewBindings.findChildViewById(root, R.id.view);
                                                if (view != null) {
                                                    // root must be a ConstraintLayout or the cast throws
                                                    // ClassCastException.
                                                    return new ToolFileBinding((ConstraintLayout) root, frame, rounded, appImage, layout, select,
                                                            name, number, view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName expands id into package:type/name form, giving a message ending in
        // id/frInfo when frInfo is absent.
        NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        throw throwable;
    }

    @Override
    public final View getRoot(){
        return root;
    }

}
