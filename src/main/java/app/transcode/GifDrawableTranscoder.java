/*
 * Turns a drawable resource into bytes, choosing the path by the drawable's runtime type. A
 * BitmapDrawable has its bitmap wrapped in a BitmapResource backed by the pool and sent to
 * bitmapTranscoder. A GifDrawable goes to gifTranscoder. Any other drawable type gives null.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifDrawableTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    /**
     * Given to each new BitmapResource; that resource returns its bitmap to this pool when
     * recycled.
     */
    private final BitmapPool bitmapPool;

    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;

    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public GifDrawableTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    private static Resource<GifDrawable> castToGifResource(Resource<Drawable> toTranscode) {
        // Unchecked cast. It is valid only when the resource actually holds a GifDrawable, which
        // transcode checks first.
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }

    @Override // app.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // Only the new wrapper goes to bitmapTranscoder; the original drawable resource is not
            // recycled here.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            // The same resource object is reused under the GifDrawable type, and nothing is copied.
            return this.gifTranscoder.transcode(castToGifResource(toTranscode), options);
        }
        // For example, a ColorDrawable reaches this line, so callers must accept a null result.
        return null;
    }
}
