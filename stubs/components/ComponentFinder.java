// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// UnsafeCasts; cast is its unsafeCast.
package components;

public final class ComponentFinder {
  private ComponentFinder() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T cast(Object instance) {
    return (T) instance;
  }
}
