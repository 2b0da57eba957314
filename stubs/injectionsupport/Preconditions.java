// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// Hilt's Preconditions; checkState throws IllegalStateException with the message when false.
package injectionsupport;

public final class Preconditions {
  private Preconditions() {
  }

  public static void checkState(boolean expression, String message) {
    fx.d_2.d(expression, message);
  }
}
