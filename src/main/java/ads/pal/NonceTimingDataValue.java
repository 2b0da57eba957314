/*
 * Immutable record of five nk_2 values, named for loader init, request, load and resource fetch
 * start and end, plus the nonce length. equals accepts any ProgramQuery and compares through its
 * accessors, hashCode mixes the same six values, and toString prints them in a fixed order.
 */
package ads.pal;

import com.google.android.gms.internal.pal.nk_2;

final class NonceTimingDataValue extends ProgramQuery {

  private final nk_2 nonceLoaderInitTime;
  private final nk_2 nonceRequestTime;
  private final nk_2 nonceLoadedTime;
  private final nk_2 resourceFetchStartTime;
  private final nk_2 resourceFetchEndTime;
  /**
   * nonceLength is the only primitive field; equals, hashCode and toString dereference the five
   * nk_2 fields, so all of them must be non-null.
   */
  private final int nonceLength;

  NonceTimingDataValue(
      nk_2 nonceLoaderInitTime,
      nk_2 nonceRequestTime,
      nk_2 nonceLoadedTime,
      nk_2 resourceFetchStartTime,
      nk_2 resourceFetchEndTime,
      int nonceLength,
      LaunchedEffectHelper suspendLambda) {
    this.nonceLoaderInitTime = nonceLoaderInitTime;
    this.nonceRequestTime = nonceRequestTime;
    this.nonceLoadedTime = nonceLoadedTime;
    this.resourceFetchStartTime = resourceFetchStartTime;
    this.resourceFetchEndTime = resourceFetchEndTime;
    this.nonceLength = nonceLength;
  }

  @Override
  final int nonceLength() {
    return nonceLength;
  }

  @Override
  final nk_2 nonceLoadedTime() {
    return nonceLoadedTime;
  }

  @Override
  final nk_2 nonceLoaderInitTime() {
    return nonceLoaderInitTime;
  }

  @Override
  final nk_2 nonceRequestTime() {
    return nonceRequestTime;
  }

  @Override
  final nk_2 resourceFetchEndTime() {
    return resourceFetchEndTime;
  }


  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProgramQuery) {
      // Matching through accessors lets any ProgramQuery with equal values count as equal, not
      // only this class.
      ProgramQuery that = (ProgramQuery) o;
      return this.nonceLoaderInitTime.equals(that.nonceLoaderInitTime())
          && this.nonceRequestTime.equals(that.nonceRequestTime())
          && this.nonceLoadedTime.equals(that.nonceLoadedTime())
          && this.resourceFetchStartTime.equals(that.resourceFetchStartTime())
          && this.resourceFetchEndTime.equals(that.resourceFetchEndTime())
          && this.nonceLength == that.nonceLength();
    }
    return false;
  }

  @Override
  final nk_2 resourceFetchStartTime() {
    return resourceFetchStartTime;
  }

  @Override
  public final int hashCode() {
    // Starting from 1, each of the six fields multiplies h by 1000003 and XORs in its hash;
    // nonceLength is XORed in directly, so a length of 0 leaves the last product unchanged.
    int h = 1;
    h *= 1000003;
    h ^= nonceLoaderInitTime.hashCode();
    h *= 1000003;
    h ^= nonceRequestTime.hashCode();
    h *= 1000003;
    h ^= nonceLoadedTime.hashCode();
    h *= 1000003;
    h ^= resourceFetchStartTime.hashCode();
    h *= 1000003;
    h ^= resourceFetchEndTime.hashCode();
    h *= 1000003;
    h ^= nonceLength;
    return h;
  }

  @Override
  public final String toString() {
    // Fields are copied to locals and printed from nonceLoaderInitTime through
    // resourceFetchEndTime, followed by nonceLength.
    nk_2 e = resourceFetchEndTime;
    nk_2 d = resourceFetchStartTime;
    nk_2 c = nonceLoadedTime;
    nk_2 b = nonceRequestTime;
    nk_2 a = nonceLoaderInitTime;
    return "NonceTimingData{"
        + "nonceLoaderInitTime="
        + a.toString()
        + ", "
        + "nonceRequestTime="
        + b.toString()
        + ", "
        + "nonceLoadedTime="
        + c.toString()
        + ", "
        + "resourceFetchStartTime="
        + d.toString()
        + ", "
        + "resourceFetchEndTime="
        + e.toString()
        + ", "
        + "nonceLength="
        + nonceLength
        + "}";
  }
}
