package app.transcode;

import android.graphics.Bitmap;

import bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

/**
 * Compresses a bitmap resource into an in-memory byte array and releases the input.
 */
public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {

    private final Bitmap.CompressFormat compressFormat;

    private final int quality;

    public BitmapEncoder() {
        // With no arguments, it encodes as JPEG at quality 100.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    @Override // app.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The encoded bytes collect in memory; nothing is written to disk.
        toTranscode.get().compress(this.compressFormat, this.quality, os);
        // The input is recycled once its bytes are taken, so callers must not use it afterwards.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }

    /**
     * Bitmap.compress accepts quality from 0 to 100.
     */
    public BitmapEncoder(Bitmap.CompressFormat compressionFormat, int quality) {
        this.compressFormat = compressionFormat;
        this.quality = quality;
    }
}
