// Stand-in for the image library's byte-array resource bytes.BytesResource that the transcoders of
// app/transcode return: the served Glide BytesResource.
package bytes;

public class BytesResource extends com.bumptech.glide.load.resource.bytes.BytesResource {
  public BytesResource(byte[] bytes) {
    super(bytes);
  }
}
