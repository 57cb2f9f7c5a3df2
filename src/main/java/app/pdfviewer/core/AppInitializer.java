/*
 * Keeps the given event dispatcher in a public field and, during construction, builds a
 * ThumbnailConfig from the image loader and context and looks up two string resources.
 */
package app.pdfviewer.core;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

import images.ImageLoader;
import statestore.Dispatcher;

public final class AppInitializer {

  static {
    new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
  }

  public final Dispatcher eventBus;

  public AppInitializer (Context context, ImageLoader viewState, Services services, Dispatcher eventBus) {
    this.eventBus  = eventBus;

    new ThumbnailConfig(viewState, context);

    // string lookups whose results are not used
    context.getString(2131624116);
    context.getString(2131624117);
  }
}
