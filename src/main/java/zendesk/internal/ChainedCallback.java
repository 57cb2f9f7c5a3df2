/*
 * Base callback whose error path hands any ServiceError to the next callback when one was given
 * and otherwise drops it.
 */
package zendesk.internal;

import service.ServiceError;

/**
 * Forwards errors to the next callback, if there is one.
 */
public abstract class ChainedCallback extends android.support.v4.media.a_2 {
  public final int kind;
  public final android.support.v4.media.a_2 next;

  public ChainedCallback(android.support.v4.media.a_2 next, int kind) {
    this.kind = kind;
    this.next = next;
  }

  @Override
  public final void u(ServiceError error) {
    switch (kind) {
      case 0:
        if (next != null) {
          next.u(error);
        }
        return;
      default:
        if (next != null) {
          next.u(error);
        }
        return;
    }
  }
}
