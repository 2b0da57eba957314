/*
 * Caches load paths per data, resource and transcode class triple behind the map's monitor, and
 * records failed lookups too: a null path is stored as a shared sentinel, which isEmptyPath
 * recognises. So get returning null means the triple was never stored, while the sentinel means it
 * was stored with no path.
 */
package glide.registry;

import de.j_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import jd.i_2;
import jd.t_2;

import app.transcode.g_2;

import q.a_2;

/**
 * A cache of load paths keyed by data, resource and transcode classes.
 */
public class LoadPathCache {
    private static final t_2<?, ?, ?> NO_PATHS_SIGNAL =
            new t_2<Object, Object, Object>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new i_2<Object, Object, Object>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.EMPTY_LIST,
                                    new g_2<Object>(),
                                    null
                            )
                    ),
                    null
            );

    private final a_2<j_2, t_2<?, ?, ?>> loadPathCache = new a_2<>();
    private final AtomicReference<j_2> getKeyRef = new AtomicReference<>();

    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass
    ) {
        final t_2<Data, TResource, Transcode> result;
        // The key comes from a one-slot pool: getKeyRef.getAndSet(null) lets only one thread take
        // the pooled key, others create their own, and get puts its key back after the lookup.
        j_2 key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (loadPathCache) {
            //noinspection unchecked
            result = (t_2<Data, TResource, Transcode>) loadPathCache.get(key);
        }
        getKeyRef.set(key);
        return result;
    }

    public boolean isEmptyPath(t_2<?, ?, ?> path) {
        return NO_PATHS_SIGNAL.equals(path);
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            t_2<?, ?, ?> loadPath
    ) {
        synchronized (loadPathCache) {
            // A fresh key is stored rather than the pooled one, because the pooled key is refilled
            // on the next get and would otherwise change an entry already in the map.
            loadPathCache.put(
                    new j_2(dataClass, resourceClass, transcodeClass),
                    loadPath != null ? loadPath : NO_PATHS_SIGNAL
            );
        }
    }

    private j_2 getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass
    ) {
        j_2 key = getKeyRef.getAndSet(null);
        if (key == null) {
            key = new j_2();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
