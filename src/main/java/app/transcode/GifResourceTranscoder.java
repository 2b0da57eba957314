package app.transcode;

import bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.Options;

import util.ByteBufferUtil;

public class GifResourceTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override // app.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable gifData = toTranscode.get();
        // The bytes come from the GifDrawable buffer. The input resource is not recycled here.
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new BytesResource(ByteBufferUtil.toByteArray(byteBuffer));
    }
}
