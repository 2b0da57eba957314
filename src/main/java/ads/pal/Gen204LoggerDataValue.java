/*
 * Immutable Gen204LoggerData holding three strings; it compares equal to any Gen204LoggerData
 * whose accessors return equal strings, and it hashes those same fields.
 */
package ads.pal;

final class Gen204LoggerDataValue extends Gen204LoggerData {

  private final String palVersion;
  private final String sdkVersion;
  private final String correlator;

  /**
   * The argument order is palVersion, sdkVersion, correlator, which differs from the accessor
   * order above, so callers must pass the values in this order.
   */
  Gen204LoggerDataValue(
      String palVersion,
      String sdkVersion,
      String correlator,
      Avatar2 extensionRegistryLite) {
    this.palVersion = palVersion;
    this.sdkVersion = sdkVersion;
    this.correlator = correlator;
  }

  @Override
  final String correlator() {
    return correlator;
  }

  @Override
  final String palVersion() {
    return palVersion;
  }

  @Override
  final String sdkVersion() {
    return sdkVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Gen204LoggerData) {
      Gen204LoggerData that = (Gen204LoggerData) o;
      // All three fields are dereferenced here, so none of them may be null.
      return this.palVersion.equals(that.palVersion())
          && this.sdkVersion.equals(that.sdkVersion())
          && this.correlator.equals(that.correlator());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starting from 1, each field multiplies h by 1000003 and XORs in its hash; these are the
    // fields equals compares, so equal values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= palVersion.hashCode();
    h *= 1000003;
    h ^= sdkVersion.hashCode();
    h *= 1000003;
    h ^= correlator.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "Gen204LoggerData{"
        + "palVersion="
        + palVersion
        + ", "
        + "sdkVersion="
        + sdkVersion
        + ", "
        + "correlator="
        + correlator
        + "}";
  }
}
