package app.pdfviewer.core;

import android.content.Context;
import android.content.res.Resources;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.HashMap;

import images.ImageLoader;

/**
 * Creates the image sizing and cache helpers for an image loader.
 */
public final class ThumbnailConfig {

	public ThumbnailConfig(ImageLoader store, Context context) {
		new PageSizing(store, context);
		new ThumbnailCache(store);
	}

	/**
     * Computes the image dimensions from the screen width.
     */
	public static final class PageSizing {
		/**
         * Dimensions
         */
		public static final class ImageDimensions {
			public int width;
			public int height;

			public ImageDimensions(int width, int height) {
				this.width = width;
				this.height = height;
			}

			@Override
			public final String toString() {
				final StringBuilder sb = new StringBuilder("ImageDimensions{");
				sb.append("width=").append(width);
				sb.append(", height=").append(height);
				sb.append('}');
				return sb.toString();
			}
		}

		public final ImageLoader settings;

		public PageSizing(ImageLoader settings, Context context) {
			new HashMap<>();

			this.settings  = settings;

			// width: screen width minus two dimension resources; height: width at 16:9
			final Resources r = context.getResources();
			int w, h;
			// Example: a 1080 px wide screen with 40 px and 20 px for the two dimensions gives w =
			// 1020.
			w = r.getDisplayMetrics().widthPixels - r.getDimensionPixelSize(R.dimen._414sdp) - r.getDimensionPixelSize(R.dimen._421sdp);
			// Height is width * 9/16, truncated toward zero: w = 1020 gives 573.75, stored as 573.
			h = (int) (w / (16.0 / 9.0));

			new ImageDimensions(w, h);
		}
	}

	/**
     * Holds the image loader.
     */
	public static final class ThumbnailCache {
		public final ImageLoader cache;

		public ThumbnailCache(ImageLoader cache) {
			this.cache = cache;
		}
	}
}
