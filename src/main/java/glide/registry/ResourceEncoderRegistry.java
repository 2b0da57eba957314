/*
 * Holds encoders in append order; get returns the first whose registered class is the requested
 * resource class or a supertype, or null.
 */
package glide.registry;

import hd.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry for resource encoders, looked up by resource class.
 */
public class ResourceEncoderRegistry {
    private final List<Entry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void append(Class<Z> resourceClass, l_2<Z> encoder) {
        encoders.add(new Entry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z> l_2<Z> get(Class<Z> resourceClass) {
        // Because the first match wins, an encoder appended for a broad supertype hides any more
        // specific encoder appended after it.
        for (Entry<?> entry : encoders) {
            if (entry.handles(resourceClass)) {
                return (l_2<Z>) entry.encoder;
            }
        }

        return null;
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final l_2<T> encoder;

        Entry(Class<T> dataClass, l_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> resourceClass) {
            return dataClass.isAssignableFrom(resourceClass);
        }
    }
}
