// Stand-in for the image library's renamed buffer helpers util.ByteBufferUtil that GifResourceTranscoder calls:
// toByteArray hands on to the served Glide ByteBufferUtil.toBytes.
package util;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {
  private ByteBufferUtil() {}

  public static byte[] toByteArray(ByteBuffer buffer) {
    return com.bumptech.glide.util.ByteBufferUtil.toBytes(buffer);
  }
}
