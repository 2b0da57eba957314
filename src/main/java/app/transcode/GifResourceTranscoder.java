package app.transcode;

import bytes.SimpleResource;

import engine.Resource;

import gif.Colors;

import java.nio.ByteBuffer;

import load.Options;

import util.ByteBufferUtil;

public class GifResourceTranscoder implements ResourceTranscoder<Colors, byte[]> {
    @Override // app.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<Colors> toTranscode, Options options) {
        Colors gifData = toTranscode.get();
        // The bytes come from the Colors buffer. The input resource is not recycled here.
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new SimpleResource(ByteBufferUtil.toByteArray(byteBuffer));
    }
}
