// Stand-in for a renamed Hilt/Dagger runtime class: Dagger's Preconditions; checkNotNull is
// checkNotNullFromProvides (a provider method must not return null).
package factories;

public final class ProvisionChecks {
  private ProvisionChecks() {
  }

  public static <T> T checkNotNull(T reference) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
  }
}
