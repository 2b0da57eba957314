// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// UnsafeCasts; cast is its unsafeCast.
package injectionsupport;

public final class UnsafeCasts {
  private UnsafeCasts() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T cast(Object instance) {
    return (T) instance;
  }
}
