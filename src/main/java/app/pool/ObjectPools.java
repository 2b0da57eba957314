/*
 * Builds object pools that create a fresh instance when the backing pool has nothing to hand out,
 * and that run a reset step when an instance comes back. Every public factory method ends in
 * newPool, which wraps a SynchronizedPool of the requested size in PoolWrapper. The wrapper owns
 * the creator and the resetter. For Poolable objects the wrapper also flips the object's
 * ReleaseGuard, clearing it on acquire and setting it on release, so holders can check the flag.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import app.pool2.Pool;
import app.pool2.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPools {

    /**
     * Allows clients to provide custom behavior when an object is returned to the pool.
     */
    public interface Resetter<T> {
        /** Called to return the poolable to a default state */
        void reset(@NonNull T poolable);
    }

    /**
     * PoolWrapper.acquire clears the guard of objects that expose one, and PoolWrapper.release
     * sets it.
     */
    public interface Poolable {
        /** Returns the {@link ReleaseGuard} for this object so that double release can be detected */
        @NonNull
        ReleaseGuard getPoolableState();
    }

    /** Allows clients to provide custom behavior when a new instance must be created */
    public interface Creator<T> {
        @NonNull
        T create();
    }

    /**
     * One shared instance serves every type, cast by getNoOpResetter; the cast works for any T
     * because reset ignores its argument.
     */
    private static final Resetter<Object> noOpResetter =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    private static final class PoolWrapper<T> implements Pool<T> {
        @NonNull private final Pool<T> pool;
        @NonNull private final Creator<T> creator;

        @NonNull private final Resetter<T> resetter;

        PoolWrapper(
                @NonNull Pool<T> pool,
                @NonNull Creator<T> creator,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.creator = creator;
            this.resetter = resetter;
        }

        @NonNull
        @Override
        public T acquire() {
            // A null from the backing pool means it is empty, so the creator supplies a new
            // instance instead.
            T result = pool.acquire();
            if (result == null) {
                result = creator.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }

            // Used only if this is a Poolable.
            if (result instanceof ObjectPools.Poolable) {
                //noinspection ConstantConditions
                ((ObjectPools.Poolable) result).getPoolableState().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // Used only if this is a Poolable
            if (instance instanceof ObjectPools.Poolable) {
                //noinspection ConstantConditions
                ((ObjectPools.Poolable) instance).getPoolableState().setReleased(true);
            }
            // Reset runs before the instance goes back to the pool, whether or not the backing
            // pool accepts it; the returned flag is that pool's answer.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static <T> Resetter<T> getNoOpResetter() {
        //noinspection unchecked
        return (Resetter<T>) noOpResetter;
    }

    private static final String TAG = "FactoryPools";

    /**
     * Builds a pool for Poolable objects with no reset step, so released objects keep their
     * contents and only their guard is marked.
     */
    @NonNull
    @SuppressWarnings({"UnnecessaryTypeArguments", "unused"})
    public static <T extends Poolable> Pool<T> createPool(int size, @NonNull Creator<T> factory) {
        Pool<T> pool =
                new SynchronizedPool<T>(size);
        return ObjectPools.<T>withDefaultResetter(pool, factory);
    }

    @NonNull
    public static <T> Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    /**
     * Lists are cleared on release, so a list released holding five items is empty when next
     * acquired; the default variant uses capacity 20.
     */
    @NonNull
    public static <T> Pool<List<T>> createListPool(int size) {
        return newPool(
                new SynchronizedPool<List<T>>(size),
                new Creator<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    @NonNull
    private static <T> Pool<T> newPool(
            @NonNull Pool<T> pool, @NonNull Creator<T> factory, @NonNull Resetter<T> resetter) {
        return new ObjectPools.PoolWrapper<>(pool, factory, resetter);
    }

    @NonNull
    private static <T extends Poolable> Pool<T> withDefaultResetter(
            @NonNull Pool<T> pool, @NonNull Creator<T> factory) {
        return newPool(pool, factory, ObjectPools.<T>getNoOpResetter());
    }
}
