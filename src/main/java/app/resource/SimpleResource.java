package app.resource;

import de.k_2;

import jd.v_2;

/** A resource that wraps a single non-null object. */
public class SimpleResource<T> implements v_2<T> {
  protected final T data;

  public SimpleResource(T data) {
    // Data passes through k_2.d before storage; data.getClass() later needs it non-null.
    this.data = k_2.d(data);
  }

  // Class of the wrapped object.
  @Override
  @SuppressWarnings("unchecked")
  public Class<T> d() {
    // Runtime class of data, so a subclass instance reports the subclass, not T.
    return (Class<T>) data.getClass();
  }

  @Override
  public final T get() {
    return data;
  }

  // Size of the resource; always 1.
  @Override
  public final int a() {
    return 1;
  }

  // Nothing to release.
  @Override
  public void c() {

  }
}
