package com.artifex.sonui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.artifex.solib.FileUtils;
import com.artifex.solib.PathInputStream;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.Utilities;

import java.io.IOException;
import java.io.InputStream;

import resources.ResourceHelper;

/**
 * Adapter over a fixed array of entries. Each entry's thumbnail is built the first time the entry
 * is shown and then kept on the entry, so later calls reuse it.
 */
public class ExplorerAdapter extends BaseAdapter {
	private final ExplorerEntry[] entries;
	private final Context context;
	private int textColor;

	public ExplorerAdapter(Context context, ExplorerEntry[] entries, int textColor) {
		super();
		this.entries = entries;
		this.context = context;
		this.textColor = textColor;
	}

	public int getCount() {
		return entries.length;
	}

	public Object getItem(int position) {
		return entries[position];
	}

	public long getItemId(int position) {
		// The position is the id, so ids stay stable only while the array order stays the same.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ExplorerEntry chosenEntry = entries[position];

		// sort out which view we are dealing with (either passed in, or inflated here)
		// inflate the layout
		if (convertView == null)
			view = (View) LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("sodk_editor_vis_explorer_entry"), null);
		else
			view = convertView;

		// set up references to the image and title view
		final ImageView imageView = (ImageView) view.findViewById(ResourceHelper.getViewId("image"));
		Bitmap thumb;

		// Build the thumbnail if it hasn't been made yet.
		if (chosenEntry.thumbnail == null) {
			// If opening a stream throws, the thumbnail stays null. The image view then gets null,
			// and the next getView for this entry tries again.
			try {
				InputStream inputStream;

				// A real file is read directly. Otherwise the image comes
				// from the assets. Either falls back to a default image.

				if (FileUtils.fileExists(chosenEntry.path)) {
					inputStream = new PathInputStream(chosenEntry.path);
                    thumb = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				} else {
					inputStream = context.getAssets().open(chosenEntry.path);
					thumb = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				}
				// A source that opens but does not decode falls back to the default image.
				if (thumb == null) {
					inputStream = context.getAssets().open("no-thumb.png");
					thumb = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				}

				// Get the original size of the thumbnail image
				int width = thumb.getWidth();
				int height = thumb.getHeight();

				// Get the size required for the thumbnail image
				int maxHeight = context.getResources().getDimensionPixelSize(ResourceHelper.getDimenId("sodk_editor_explorer_grid_image_height"));

				// Compute the scaling factor
				double factor = (double) maxHeight / height;
				// Images are only ever shrunk, never enlarged. For example, with a 200 px grid
				// height a 300x400 image has factor 0.5 and becomes 150x200, while a 100 px tall
				// image keeps its size.
				boolean scale = (factor < 1.0);

				// Create the scaled thumbnail to display
				Bitmap scaledBitmap;
				if (scale) {
					int sWidth = (int) ((double) (width) * factor);
					int sHeight = (int) ((double) (height) * factor);
					scaledBitmap = Bitmap.createScaledBitmap(thumb, sWidth, sHeight, true);
				} else {
					// Clone the original Bitmap so it is mutable. We will
					// be drawing the doctype symbol on the copy
					scaledBitmap = thumb.copy(Bitmap.Config.ARGB_8888, true);
				}
				chosenEntry.thumbnail = scaledBitmap;

				// Add the doctype symbol onto the thumbnail
				int iconID = Utilities.iconForDocType(chosenEntry.docType);
				Drawable drawable = context.getDrawable(iconID);
				Bitmap symbol = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas tempCanvas = new Canvas(symbol);
				drawable.setBounds(0, 0, tempCanvas.getWidth(), tempCanvas.getHeight());
				drawable.draw(tempCanvas);
				int symbolWidth = symbol.getWidth();
				int symbolHeight = symbol.getHeight();
				// Shrinks the symbol to three quarters, using integer division. For example, 48x48
				// becomes 36x36 and 50x50 becomes 37x37.
				symbol = Bitmap.createScaledBitmap(symbol, symbolWidth * 3 / 4, symbolHeight * 3 / 4, true);

				// Draw a border and the doctype symbol on the mutable bitmap
				Canvas canvas = new Canvas(chosenEntry.thumbnail);
				Paint paint = new Paint();
				paint.setColor(Color.GRAY);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(1.0f);
				// The rectangle is inset by one pixel so the 1 px stroke stays inside the bitmap.
				canvas.drawRect(1.0f,1.0f,chosenEntry.thumbnail.getWidth()-1,chosenEntry.thumbnail.getHeight()-1, paint);
				// Puts the symbol in the top-right corner, flush with the right edge.
				canvas.drawBitmap(symbol, chosenEntry.thumbnail.getWidth()-symbol.getWidth(), 0.0f, null);

			} catch (IOException e1) {
				e1.printStackTrace();
			}

		}

		imageView.setImageBitmap(chosenEntry.thumbnail);

		// set up references to and fill out the title
		SOTextView titleView = (SOTextView) view.findViewById(ResourceHelper.getViewId("title"));

		// The title view is optional in the entry layout.
		if (titleView != null) {
			titleView.setText(chosenEntry.title);
			titleView.setTextColor(textColor);
		}

		return view;
	}

}
