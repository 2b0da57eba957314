/*
 * Releases an object by its runtime type: AutoCloseable is checked first, then executor,
 * TypedArray, retriever and DRM. Anything else, including null, goes to
 * AdSessionEventListenerHolder.closeResource. Any throwable is rethrown unchanged and undeclared.
 */
package app.util3;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public final class ResourceCloser {
    public static void closeQuietly(Object closeable) {
        try {
            // An object that is both AutoCloseable and one of the later types takes this branch.
            if (closeable instanceof AutoCloseable) {
                AutoCloseable autoCloseable = (AutoCloseable) closeable;
                autoCloseable.close();
            } else if (closeable instanceof ExecutorService) {
                AdSessionEventListener.shutdown((ExecutorService) closeable);
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
            } else {
                // Null falls through every instanceof check and arrives here.
                AdSessionEventListenerHolder.closeResource(closeable);
            }
        } catch (Throwable th) {
            // The helper never returns; the throw keyword only satisfies the compiler.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable as-is without wrapping or declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so a checked exception passes without being declared or wrapped.
        throw (T) thrown;
    }
}
