// Stand-in for the image library's renamed byte-array resource bytes.SimpleResource that the transcoders of
// app/transcode return: the served Glide BytesResource.
package bytes;

public class SimpleResource extends com.bumptech.glide.load.resource.bytes.BytesResource {
  public SimpleResource(byte[] bytes) {
    super(bytes);
  }
}
