/*
 * Groups decoders into named buckets and walks the buckets in priority order on lookup, so results
 * are ordered by bucket rank first and registration order second. Names join the order when first
 * used; prioritize moves chosen names to the front.
 */
package glide.registry;

import hd.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRegistry {
    private final List<String> keys = new ArrayList<>();
    private final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    private synchronized List<Entry<?, ?>> getOrCreateBucket(String key) {
        // A new bucket name goes to the end of the priority order; an existing name keeps its
        // place.
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }

        List<Entry<?, ?>> bucket = this.entries.get(key);
        if (bucket == null) {
            bucket = new ArrayList<>();
            this.entries.put(key, bucket);
        }
        return bucket;
    }

    public synchronized <T, R> void register(
            String bucket,
            k_2<T, R> decoder,
            Class<T> modelClass,
            Class<R> dataClass
    ) {
        getOrCreateBucket(bucket).add(new ModelRegistry.Entry<>(modelClass, dataClass, decoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<k_2<T, R>> getDecoders(
            Class<T> modelClass,
            Class<R> resourceClass) {
        List<k_2<T, R>> result = new ArrayList<>();
        for (String key : this.keys) {
            List<Entry<?, ?>> bucket = this.entries.get(key);
            // Names passed to prioritize without ever being registered have no bucket, so they are
            // skipped.
            if (bucket == null) continue;
            for (Entry<?, ?> entry : bucket) {
                if (entry.matches(modelClass, resourceClass)) {
                    result.add((k_2<T, R>) entry.decoder);
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> getResourceClasses(
            Class<T> modelClass,
            Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : this.keys) {
            List<Entry<?, ?>> bucket = this.entries.get(key);
            if (bucket == null) continue;
            for (Entry<?, ?> entry : bucket) {
                if (entry.matches(modelClass, resourceClass)) {
                    // Each resource class appears once, at the position of its first match.
                    if (!result.contains((Class<R>) entry.resourceClass)) {
                        result.add((Class<R>) entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    public synchronized void prioritize(List<String> keys) {
        // Example: order [a, b, c] with prioritize([c, x]) becomes [c, x, a, b]: listed names
        // first, as given, then unlisted old names in their old order.
        List<String> newPriority = new ArrayList<>(this.keys);
        this.keys.clear();
        for (String key : keys) {
            this.keys.add(key);
        }
        for (String key : newPriority) {
            if (!keys.contains(key)) {
                this.keys.add(key);
            }
        }
    }

    private static class Entry<T, R> {
        private final Class<T> dataClass;
        final Class<R> resourceClass;
        final k_2<T, R> decoder;

        public Entry(Class<T> dataClass, Class<R> resourceClass, k_2<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean matches(Class<?> other, Class<?> resourceClass) {
            // The requested model class must be the entry's class or a subtype, and the entry's
            // resource class must be the requested one or a subtype; an entry for (Object,
            // Integer) thus matches a request for (String, Number).
            return (this.dataClass.isAssignableFrom(other) && resourceClass.isAssignableFrom(this.resourceClass));
        }
    }
}
