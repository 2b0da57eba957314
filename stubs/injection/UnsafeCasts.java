// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// UnsafeCasts.
package injection;

public final class UnsafeCasts {
  private UnsafeCasts() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T unsafeCast(Object instance) {
    return (T) instance;
  }
}
