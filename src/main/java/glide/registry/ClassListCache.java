/*
 * Lookups borrow a single pooled key object and return it afterwards, while put always stores a
 * fresh key, so the borrowed one is never held by the map.
 */
package glide.registry;

import de.j_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import q.a_2;

/**
 * A cache of class lists keyed by three classes.
 */
public class ClassListCache {
    private final AtomicReference<j_2> getKeyRef = new AtomicReference<>();
    private final a_2<j_2, List<Class<?>>> cachedClasses = new a_2<>();

    public List<Class<?>> get(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        List<Class<?>> result;
        // getAndSet(null) hands the pooled key to one caller only; a concurrent get finds null and
        // builds its own, and set afterwards returns a key to the pool.
        j_2 key = getKeyRef.getAndSet(null);
        if (key == null) {
            key = new j_2(dataClass, resourceClass, transcodeClass);
        } else {
            key.a(dataClass, resourceClass, transcodeClass);
        }

        synchronized (cachedClasses) {
            result = cachedClasses.get(key);
        }

        getKeyRef.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<Class<?>> result) {
        synchronized (cachedClasses) {
            cachedClasses.put(new j_2(dataClass, resourceClass, transcodeClass), result);
        }
    }
}
