/*
 * Shows a draggable popup of color swatches for either foreground or background color and reports
 * the chosen color string to a listener. show() builds the view, fills a three-row button grid
 * from either the document's background color list or a fixed list, and opens the popup. A swatch
 * click calls the listener and then dismisses the popup. Dragging anywhere on the popup moves it
 * through onTouch, which keeps the window origin and touch point from the last press. A static
 * field refers to the dialog while it is shown and is cleared on dismissal.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.artifex.solib.SODoc;

public class ColorDialog implements View.OnTouchListener,
		PopupWindow.OnDismissListener
{
	public static final int FG_COLORS = 1;
	public static final int BG_COLORS = 2;

	private final int colorType;
	private final Context context;
	private int[] location;
	private final Point touchPoint = new Point();
	private final SODoc doc;
	private final View anchor;
	private NUIPopupWindow popupWindow;
	private boolean showTitle = true;
	private final ColorChangedListener listener;
	/**
	 * Hex strings in a form Color.parseColor accepts; they fill the grid in order whenever the
	 * type is not BG_COLORS.
	 */
	private final String[] defaultColors = new String[] { "#000000",
					"#FFFFFF", "#D8D8D8", "#808080", "#EEECE1", "#1F497D",
					"#0070C0", "#C0504D", "#9BBB59", "#8064A2", "#4BACC6",
					"#F79646", "#FF0000", "#FFFF00", "#DBE5F1", "#F2DCDB",
					"#EBF1DD", "#00B050" };

	public ColorDialog(int type, Context context, SODoc doc, View anchor,
			ColorChangedListener listener)
	{
		this.context = context;
		this.anchor = anchor;
		this.listener = listener;
		this.colorType = type;
		this.doc = doc;
	}

	public void setShowTitle(boolean b)
	{
		showTitle = b;
	}

	public void show()
	{
		ColorDialog.instance = this;

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.sodk_editor_colors, null);

		SOTextView titleTextView = ((SOTextView) view
						.findViewById(R.id.color_dialog_title));
		if (showTitle)
			titleTextView
							.setText((colorType == BG_COLORS) ? context
											.getString(R.string.sodk_editor_background)
											: context
															.getString(R.string.sodk_editor_color));
		else
			titleTextView.setVisibility(View.GONE);

		// determine the colors we'll use
		String bgColorList[];
		if (colorType == BG_COLORS)
			bgColorList = doc.getBgColorList();
		else
			bgColorList = defaultColors;

		// set up the color choice buttons
		LinearLayout[] layouts;
		LinearLayout layout;
		Button button;

		layouts = new LinearLayout[3];

		layouts[0] = (LinearLayout) view
						.findViewById(R.id.fontcolors_row1);
		layouts[1] = (LinearLayout) view
						.findViewById(R.id.fontcolors_row2);
		layouts[2] = (LinearLayout) view.findViewById(R.id.fontcolors_row3);

		int colornum = 0;
		// colornum runs across all three rows, so the second row continues where the first
		// stopped; with the 18 default colors and, say, 20 buttons, the last two buttons are
		// hidden.
		for (int rownum = 0; rownum < 3; rownum++)
		{
			layout = layouts[rownum];
			int n = layout.getChildCount();
			for (int i = 0; i < n; i++)
			{
				button = (Button) layout.getChildAt(i);

				if (colornum + 1 <= bgColorList.length)
				{
					button.setVisibility(View.VISIBLE);
					button.setBackgroundColor(Color
									.parseColor(bgColorList[colornum]));
					// The tag carries the hex string, so one click handler shape can report any
					// swatch without knowing its position.
					button.setTag(bgColorList[colornum]);
					button.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							ColorDialog.this.listener
											.onColorChanged(((String) v.getTag()));
							ColorDialog.this.onDismiss();
						}
					});
				}
				else
				{
					button.setVisibility(View.GONE);
				}
				colornum++;
			}
		}

		Button transparentColorButton = ((Button) view
						.findViewById(R.id.transparent_color_button));
		// The transparent button is offered only for background colors and reports whatever tag
		// the button carries.
		if (colorType == BG_COLORS)
		{
			transparentColorButton.setVisibility(View.VISIBLE);
			transparentColorButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ColorDialog.this.listener.onColorChanged(((String) v
									.getTag()));
					ColorDialog.this.onDismiss();
				}
			});
		}
		else
		{
			transparentColorButton.setVisibility(View.GONE);
		}

		popupWindow = new NUIPopupWindow(context);
		popupWindow.setContentView(view);
		popupWindow.setClippingEnabled(false);

		// the handle for touch is the whole view
		view.setOnTouchListener(this);

		popupWindow.setOnDismissListener(this);
		popupWindow.setFocusable(true);

		// size the thing before we display it
		view.measure(0, 0);
		popupWindow.setWidth(view.getMeasuredWidth());
		popupWindow.setHeight(view.getMeasuredHeight());

		// show it at an arbitrary location; the user can drag it
		popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, 50, 50);
	}

	// the dialog currently shown, or null
	private static ColorDialog instance;
	private void dismissPopup()
	{
		popupWindow.dismiss();
		ColorDialog.instance = null;
	}

	@Override
	public void onDismiss()
	{
		dismissPopup();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		int currentX, currentY, newX, newY;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			// The press stores the window's screen origin and the raw touch point; every later
			// move is offset from these, not from the previous move.
			location = new int[2];
			popupWindow.getContentView().getLocationOnScreen(location);
			touchPoint.set((int) event.getRawX(), (int) event.getRawY());
			break;
		}
		case MotionEvent.ACTION_MOVE:
		{
			currentX = touchPoint.x;
			newX = (int) event.getRawX();
			currentY = touchPoint.y;
			newY = (int) event.getRawY();
			// For an origin of (50,50), a press at (200,300) and a move to (230,280), the window
			// goes to (80,30); the two -1 values keep the current size.
			popupWindow.update(location[0] - (currentX - newX),
							location[1] - (currentY - newY), -1, -1, true);

			break;
		}
		}
		// Returning true claims the gesture, so the move events keep arriving here.
		return true;
	}
}
