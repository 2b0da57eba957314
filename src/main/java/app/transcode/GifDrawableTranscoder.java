package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import bitmap.BitmapResource;

import engine.Resource;

import gif.Colors;

import load.Options;

import pool.AdProgressBar;

/**
 * Turns a Drawable resource into bytes, picking the delegate from the drawable's runtime type.
 */
public final class GifDrawableTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    private final AdProgressBar bitmapPool;

    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;

    private final ResourceTranscoder<Colors, byte[]> gifTranscoder;

    public GifDrawableTranscoder(AdProgressBar bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, ResourceTranscoder<Colors, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    private static Resource<Colors> castToGifResource(Resource<Drawable> toTranscode) {
        // Unchecked cast. It is valid only when the resource actually holds a Colors, which
        // transcode checks first.
        return (Resource<Colors>) (Resource) toTranscode;
    }

    @Override // app.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is rewrapped in a new resource backed by bitmapPool before being handed
            // to bitmapTranscoder.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof Colors) {
            // The same resource object is reused under the Colors type, and nothing is copied.
            return this.gifTranscoder.transcode(castToGifResource(toTranscode), options);
        }
        // Any other drawable type yields null, so callers must handle a null result.
        return null;
    }
}
