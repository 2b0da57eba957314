/*
 * Immutable value holding three consent flags; equality and hashing match any ConsentSettings by
 * its accessors, not only this class.
 */
package ads.pal;

final class ConsentSettingsValue extends ConsentSettings {

  private final Boolean enableCookiesFor3pAdInsertion;
  private final Boolean allowStorage;
  private final Boolean directedForChildOrUnknownAge;

  /**
   * Only enableCookiesFor3pAdInsertion may be null here, because equals and hashCode dereference
   * the other two fields directly.
   */
  ConsentSettingsValue(
      Boolean enableCookiesFor3pAdInsertion,
      Boolean allowStorage,
      Boolean directedForChildOrUnknownAge,
      Asset asset) {
    this.enableCookiesFor3pAdInsertion = enableCookiesFor3pAdInsertion;
    this.allowStorage = allowStorage;
    this.directedForChildOrUnknownAge = directedForChildOrUnknownAge;
  }

  @Override
  final Boolean allowStorage() {
    return allowStorage;
  }

  @Override
  final Boolean directedForChildOrUnknownAge() {
    return directedForChildOrUnknownAge;
  }

  @Override
  final Boolean enableCookiesFor3pAdInsertion() {
    return enableCookiesFor3pAdInsertion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the other object's accessors, so any ConsentSettings subclass
    // holding the same three values counts as equal.
    if (o instanceof ConsentSettings) {
      ConsentSettings that = (ConsentSettings) o;
      // A null enableCookiesFor3pAdInsertion equals only another null; Boolean.equals handles the
      // non-null case.
      if (enableCookiesFor3pAdInsertion == null) {
        if (that.enableCookiesFor3pAdInsertion() != null) {
          return false;
        }
      } else if (!enableCookiesFor3pAdInsertion.equals(that.enableCookiesFor3pAdInsertion())) {
        return false;
      }
      return this.allowStorage.equals(that.allowStorage())
          && this.directedForChildOrUnknownAge.equals(that.directedForChildOrUnknownAge());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, with null counted as 0;
    // for example, a null first field leaves h at 1000003 before allowStorage is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= (enableCookiesFor3pAdInsertion == null) ? 0 : enableCookiesFor3pAdInsertion.hashCode();
    h *= 1000003;
    h ^= allowStorage.hashCode();
    h *= 1000003;
    h ^= directedForChildOrUnknownAge.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "ConsentSettings{"
        + "enableCookiesFor3pServerSideAdInsertion="
        + enableCookiesFor3pAdInsertion
        + ", "
        + "allowStorage="
        + allowStorage
        + ", "
        + "directedForChildOrUnknownAge="
        + directedForChildOrUnknownAge
        + "}";
  }
}
