// Stand-in for the image library's renamed preconditions util.AdLoad that BitmapDrawableTranscoder calls:
// hands on to the served Glide Preconditions.
package util;

public final class AdLoad {
  private AdLoad() {}

  public static <T> T checkNotNull(T arg) {
    return com.bumptech.glide.util.Preconditions.checkNotNull(arg);
  }
}
