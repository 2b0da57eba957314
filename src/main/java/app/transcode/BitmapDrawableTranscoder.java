/*
 * Turns a bitmap resource into a BitmapDrawable resource, using the Resources given at
 * construction.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    private final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        // A null Resources is rejected here at construction instead of failing later during
        // transcoding.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override // app.transcode.ResourceTranscoder
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // Wraps the bitmap resource as given, without copying or recycling it here.
        return LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
    }
}
