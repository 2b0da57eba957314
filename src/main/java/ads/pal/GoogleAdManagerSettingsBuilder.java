/*
 * Builder that requires both boolean settings to be set before build succeeds, and tracks which
 * ones have been set in a bit mask.
 */
package ads.pal;

final class GoogleAdManagerSettingsBuilder extends GoogleAdManagerSettings.Builder {

  private boolean disableFirstPartyIdentifiers;
  private boolean disableLimitedAdsStorage;
  /**
   * Bit 1 marks disableFirstPartyIdentifiers as set and bit 2 marks disableLimitedAdsStorage;
   * setting a value again keeps the bit, and the last value wins.
   */
  private byte setFlags;

  @Override
  public final GoogleAdManagerSettings build() {
    // A value of 3 means both bits are set; calling only disableLimitedAdsStorage leaves 2, so
    // build throws "Missing required properties: disableFirstPartyIdentifiers".
    if (setFlags == 3) {
      return new GoogleAdManagerSettingsValue(disableFirstPartyIdentifiers, disableLimitedAdsStorage, null);
    }
    StringBuilder sb = new StringBuilder();
    if ((setFlags & 1) == 0) {
      sb.append(" disableFirstPartyIdentifiers");
    }
    if ((setFlags & 2) == 0) {
      sb.append(" disableLimitedAdsStorage");
    }
    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
  }

  @Override
  public final GoogleAdManagerSettings.Builder disableLimitedAdsStorage(boolean enable) {
    this.disableLimitedAdsStorage = enable;
    setFlags = (byte) (setFlags | 2);
    return this;
  }

  public final GoogleAdManagerSettings.Builder disableFirstPartyIdentifiers(boolean enable) {
    this.disableFirstPartyIdentifiers = enable;
    setFlags = (byte) (setFlags | 1);
    return this;
  }
}
