package app.pool;

/**
 * A mechanism for detecting double release
 */

public abstract class ReleaseGuard {
    /**
     * The private constructor means the nested GuardImpl is the only subclass.
     */
    private ReleaseGuard() {
    }

    /**
     * Creates a new instance of this class.
     *
     * @return a newly allocated ReleaseGuard
     */
    public static ReleaseGuard create() {
        return new GuardImpl();
    }


    /**
     * Marks this object as released or not released.
     *
     * @param released Whether the object is released.
     */
    abstract void setReleased(boolean released);

    /**
     * @throws IllegalStateException if "released" is currently true
     */
    public abstract void assertNotReleased();

    private static class GuardImpl extends ReleaseGuard {
        /**
         * Volatile, so a release made on one thread is seen by assertNotReleased on another.
         */
        private volatile boolean released;

        GuardImpl() { }

        public void setReleased(boolean released) {
            this.released = released;
        }

        public void assertNotReleased() {
            // A new guard starts out not released, so it passes this check until setReleased(true)
            // is called.
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
