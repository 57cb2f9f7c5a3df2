/*
 * Shows a popup with a three-by-three grid of image buttons that set the current selection's
 * horizontal and vertical alignment in an SODoc. show builds the grid, tags each button with its
 * row and column, highlights the button for the document's current alignment, and opens the popup
 * just below the anchor view. A click writes the tapped row and column back to the document as
 * vertical and horizontal alignment, then re-reads both to move the highlight. Dragging the popup
 * content moves the whole popup. The popup is created in show, so the touch and dismiss paths run
 * only after show.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.artifex.solib.SODoc;

/*
Supports a little dialog that lets the user choose where the text goes,
from a 3x3 grid of buttons.
*/
public class AlignmentDialog implements View.OnClickListener, View.OnTouchListener, PopupWindow.OnDismissListener
{
    /**
     * The dialog last shown; show sets it and dismissDialog clears it to null.
     */
    private static AlignmentDialog instance;

    /**
     * Indexed [row][column]: the row is the vertical alignment and the column the horizontal one,
     * both 0 to 2.
     */
    private final ImageButton buttons[][] = new ImageButton[3][3];
    private final Context context;
    private final SODoc doc;
    private final View anchorView;
    private final Point touchOrigin = new Point();
    private NUIPopupWindow popup;
    /**
     * Screen position of the popup content captured on ACTION_DOWN; ACTION_MOVE offsets the popup
     * from this base.
     */
    private int[] popupOffset;

    public AlignmentDialog(Context context, SODoc doc, View anchor)
    {
        this.context = context;
        this.anchorView = anchor;
        this.doc = doc;
    }

    /**
     * Exactly one button is selected when both document values are in 0..2; for example h=2, v=0
     * selects buttons[0][2], the top-right one, and a value outside that range leaves every button
     * unselected.
     */
    private void refreshSelection()
    {
        int h = doc.getSelectionAlignment();
        int v = doc.getSelectionAlignmentV();
        for (int y = 0; y < 3; ++y)
        {
            for (int x = 0; x < 3; ++x)
            {
                buttons[y][x].setSelected(x == h && y == v);
            }
        }
    }

    private void dismissDialog()
    {
	    popup.dismiss();
	    instance = null;
    }

    @Override
    public void onClick(View view)
    {
        // The tag is written by show as "row,column", so the first part is the vertical value and
        // the second the horizontal; "1,2" sets horizontal 2 and vertical 1.
        final String tag = (String) view.getTag();
        String[] tags = tag.split(",");
        int v = Integer.parseInt(tags[0]);
        int h = Integer.parseInt(tags[1]);

        // A value outside 0..2 leaves that axis of the document unchanged.
        if (h == 0)
            doc.setSelectionAlignment(0);
        else if (h == 1)
            doc.setSelectionAlignment(1);
        else if (h == 2)
            doc.setSelectionAlignment(2);

        if (v == 0)
            doc.setSelectionAlignmentV(0);
        else if (v == 1)
            doc.setSelectionAlignmentV(1);
        else if (v == 2)
            doc.setSelectionAlignmentV(2);

        // The highlight is taken from what the document now reports, not from the tapped button.
        refreshSelection();
    }

    @Override
    public void onDismiss()
    {
	    dismissDialog();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
	    int action = event.getAction();
	    switch (action)
	    {
		    case MotionEvent.ACTION_DOWN:
			    // user just touched us
			    popupOffset = new int[2];
			    popup.getContentView().getLocationOnScreen(popupOffset);
			    touchOrigin.set((int) event.getRawX(), (int) event.getRawY());
			    break;
		    case MotionEvent.ACTION_MOVE:
			    int originX = touchOrigin.x;
			    int eventX = (int) event.getRawX();
			    int originY = touchOrigin.y;
			    int eventY = (int) event.getRawY();
			    // The new position is the start position plus the finger's travel: popup at
			    // (100,200), touch down at (150,250), finger now at (170,240) gives (120,190);
			    // -1,-1 keeps the current size.
			    popup.update(popupOffset[0] - (originX - eventX), popupOffset[1] - (originY - eventY), -1, -1, true);
			    break;
	    }
	    // tell the caller we are interested in the rest of the touch events
        return true;
    }

    public void show()
    {
        instance = this;
        final View content = LayoutInflater.from(context).inflate(R.layout.sodk_editor_alignment_dialog,  null);

        LinearLayout[] rows = new LinearLayout[] {
                content.findViewById(R.id.row1),
                content.findViewById(R.id.row2),
                content.findViewById(R.id.row3)
        };

        // Configure the grid of alignment buttons
        for (int y = 0; y < 3; y++)
        {
            LinearLayout row = rows[y];

            int n = row.getChildCount();

            for (int x = 0; x < n; x++)
            {
                ImageButton ib = (ImageButton) row.getChildAt(x);
                buttons[y][x] = ib;
                // This "row,column" format is what onClick splits and parses.
                ib.setTag(y + "," + x);
                ib.setOnClickListener(this);
            }
        }

        // Highlighting happens before the popup opens, so the current alignment is visible
        // immediately.
        refreshSelection();
	    popup = new NUIPopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    popup.setFocusable(true);

	    // now show the dialog to the user, and position it just below the anchor
	    content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
	    Rect loc = new Rect();
	    // The popup's top-left corner is placed at the bottom-left of the anchor's visible
	    // rectangle.
	    anchorView.getGlobalVisibleRect(loc);
	    popup.showAtLocation(anchorView, Gravity.TOP|Gravity.LEFT, loc.left, loc.bottom);
	    // With clipping off, the popup can be dragged beyond the screen edges.
	    popup.setClippingEnabled(false);
	    // drag and drop
	    content.setOnTouchListener(this);
	    // Dismissing through the popup clears the static instance via onDismiss.
	    popup.setOnDismissListener(this);
    }
}
