// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// UnsafeCasts; resolve is its unsafeCast.
package internal;

public final class ActivityResolver {
  private ActivityResolver() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T resolve(Object instance) {
    return (T) instance;
  }
}
