/*
 * Each get() dispatches on kind. Kind 0 casts source to SdkComponents and returns its stored
 * application context; other kinds ignore source and build a new list. Nothing is cached, so each
 * request for the list yields a distinct, mutable ArrayList.
 */
package zendesk.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the application context (kind 0) or the default list of help center entries
 * (any other kind).
 */
public final class ContextListProvider implements Provider<Object> {

  public final int kind;
  public final Object source;

  public ContextListProvider(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return contextProvider((SdkComponents)source).get();
      default:
        return entriesProvider().get();
    }
  }

  Provider<Context> contextProvider(final SdkComponents source) {
    return new Provider<Context>() {
      @Override public Context get() {
        final Context context = source.applicationContext;
        // A null context fails here with NullPointerException instead of being returned.
        Preconditions.checkNotNullFromProvides(context);
        return context;
      }
    };
  }

  Provider<List<Object>> entriesProvider() {
    return new Provider<List<Object>>() {
      @Override public List<Object> get() {
        List<Object> list = new ArrayList<>();
        // Order is fixed: the LeadingEntry at index 0, the TrailingEntry at index 1.
        list.add(new helpcenter.LeadingEntry());
        list.add(new helpcenter.TrailingEntry());
        return list;
      }
    };
  }
}
