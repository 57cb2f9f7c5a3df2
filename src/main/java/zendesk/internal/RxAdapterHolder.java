/*
 * Holder for one b1.a_2 value, set once in the constructor.
 */
package zendesk.internal;

public final class RxAdapterHolder {
  public final b1.a_2 adapter;

  public RxAdapterHolder(b1.a_2 adapter) {
    this.adapter = adapter;
  }
}
