/*
 * Wraps a fixed-size synchronized androidx pool so that acquire always returns an object, building
 * one with the Factory when the pool is empty. release runs a Resetter on the object before
 * returning it to the pool. For objects implementing Poolable, a flag in their pool state is set
 * false on acquire and true on release. createPool pairs a pool with the resetter that does
 * nothing.
 */
package app.pool;

import android.util.Log;
import androidx.core.util.Pools;

public final class FactoryPools {


    public static interface Poolable {
        v5.d_2.a_2 getPoolState();
    }

    public static interface Factory<T> {
        T create();
    }

    public static interface Resetter<T> {
        void reset(T object);
    }

    @SuppressWarnings("unchecked")
    public static <T> FactoryPool<T> createPool(int size, Factory<T> factory) {
        // size is the most instances the pool keeps; release returns false once it is full.
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<T>(size);
        // The raw no-op resetter is cast to Resetter<T>, which works because it never touches its
        // argument.
        return new FactoryPool<T>(pool, factory, (Resetter<T>) NO_OP_RESETTER);
    }

    @SuppressWarnings("rawtypes")
    public static final Resetter NO_OP_RESETTER = new Resetter() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.SynchronizedPool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /** Takes an instance from the pool, creating a new one when the pool is empty. */
        @Override
        public T acquire() {
            // A null from the pool means it is empty, so a new instance is built; the creation is
            // logged only when the FactoryPools tag allows verbose output.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                // no longer held by the pool
                ((Poolable) result).getPoolState().a = false;
            }
            return result;
        }

        /** Resets an instance and hands it back to the pool. */
        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                // now held by the pool
                ((Poolable) instance).getPoolState().a = true;
            }
            // Resetting before the pool takes the instance back means a later acquire gets it
            // already reset; it runs even when the pool then rejects the instance.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

}
