/*
 * Immutable pair of boolean settings; it compares equal to any GoogleAdManagerSettings with the
 * same two accessor values and hashes those same values.
 */
package ads.pal;

final class GoogleAdManagerSettingsValue extends GoogleAdManagerSettings {

  private final boolean disableFirstPartyIdentifiers;
  private final boolean disableLimitedAdsStorage;

  GoogleAdManagerSettingsValue(
      boolean disableFirstPartyIdentifiers, boolean disableLimitedAdsStorage, AdSource adSource) {
    this.disableFirstPartyIdentifiers = disableFirstPartyIdentifiers;
    this.disableLimitedAdsStorage = disableLimitedAdsStorage;
  }

  @Override
  final boolean disableFirstPartyIdentifiers() {
    return disableFirstPartyIdentifiers;
  }

  @Override
  final boolean disableLimitedAdsStorage() {
    return disableLimitedAdsStorage;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GoogleAdManagerSettings) {
      GoogleAdManagerSettings that = (GoogleAdManagerSettings) o;
      // Primitive booleans compare with ==, so no null handling is needed.
      return this.disableFirstPartyIdentifiers == that.disableFirstPartyIdentifiers()
          && this.disableLimitedAdsStorage == that.disableLimitedAdsStorage();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the hashes Boolean uses for true and false; with
    // disableFirstPartyIdentifiers true, h becomes 1000003 ^ 1231 = 1001100 before the second
    // multiply.
    h ^= true != disableFirstPartyIdentifiers ? 1237 : 1231;
    h *= 1000003;
    h ^= true != disableLimitedAdsStorage ? 1237 : 1231;
    return h;
  }

  @Override
  public final String toString() {
    return "GoogleAdManagerSettings{"
        + "disableFirstPartyIdentifiers="
        + disableFirstPartyIdentifiers
        + ", "
        + "disableLimitedAdsStorage="
        + disableLimitedAdsStorage
        + "}";
  }
}
