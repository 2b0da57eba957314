/*
 * Keeps encoders in registration order and returns the first one registered for the requested
 * class or any of its supertypes, or null when none matches.
 */
package glide.registry;

import hd.d_2;

import java.util.ArrayList;
import java.util.List;

public class DataEncoderRegistry {
  private final List<Entry<?>> encoders = new ArrayList<>();

  public synchronized <T> void register(Class<T> dataClass, d_2<T> encoder) {
    encoders.add(new Entry<>(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> d_2<T> getEncoder(Class<T> dataClass) {
    // An encoder registered for Object matches any class, so it shadows every encoder registered
    // after it.
    for (Entry<?> entry : encoders) {
      if (entry.matches(dataClass)) {
        return (d_2<T>) entry.encoder;
      }
    }

    return null;
  }

  private static final class Entry<T> {
    private final Class<T> type;
    final d_2<T> encoder;

    Entry(Class<T> type, d_2<T> encoder) {
      this.type = type;
      this.encoder = encoder;
    }

    boolean matches(Class<?> dataClass) {
      return type.isAssignableFrom(dataClass);
    }
  }
}
