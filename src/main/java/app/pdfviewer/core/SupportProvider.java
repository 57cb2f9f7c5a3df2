/*
 * Supplies a new ActionMiddleware with default options on each get() call.
 */
package app.pdfviewer.core;

import javax.inject.Provider;

public final class SupportProvider implements Provider {
  public static final SupportProvider INSTANCE = new SupportProvider();

  @Override
  public final Object get() {
    return new ActionMiddleware(new ActionMiddleware.Options());
  }
}
