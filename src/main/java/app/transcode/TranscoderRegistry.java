/*
 * Maps a source class and a target class to a transcoder. Entries are kept in registration order,
 * and all three methods synchronize on the registry. A lookup first checks for identity, when the
 * target is a supertype of the source, and otherwise scans the entries in order.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    /**
     * Registration order decides which of several matching entries getTranscoder returns.
     */
    private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList();

    private static final class TranscoderEntry<Z, R> {

        final Class<Z> dataClass;

        final Class<R> transcodeClass;

        final ResourceTranscoder<Z, R> transcoder;

        TranscoderEntry(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.dataClass = cls;
            this.transcodeClass = cls2;
            this.transcoder = resourceTranscoder;
        }

        public boolean handles(Class<?> dataClass, Class<?> transcodeClass) {
            // Example: an entry for (Bitmap, BitmapDrawable) handles a request for (Bitmap,
            // Drawable), because Drawable is assignable from BitmapDrawable.
            return this.dataClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(this.transcodeClass);
        }
    }

    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> cls, Class<R> cls2) {
        // For example, (BitmapDrawable, Drawable) returns the identity transcoder without looking
        // at any entry.
        if (cls2.isAssignableFrom(cls)) {
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.get();
        }
        for (TranscoderEntry<?, ?> transcoder : this.transcoders) {
            if (transcoder.handles(cls, cls2)) {
                return (ResourceTranscoder<Z, R>) transcoder.transcoder;
            }
        }
        // With no identity match and no handling entry, lookup fails instead of returning null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    /**
     * Unlike getTranscoder, this returns an empty list when nothing matches; the identity case
     * yields only cls2.
     */
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> cls, Class<R> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            for (TranscoderEntry<?, ?> entry : this.transcoders) {
                if (entry.handles(cls, cls2)) {
                    Class transcodeClass = entry.transcodeClass;
                    // Keeps each output class once, even when several entries produce it.
                    if (!arrayList.contains(transcodeClass)) {
                        arrayList.add(transcodeClass);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized <Z, R> void register(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> transcoder) {
        // Duplicates are appended, not replaced, so a later registration never overrides an
        // earlier match.
        this.transcoders.add(new TranscoderEntry(cls, cls2, transcoder));
    }
}
