/*
 * Converts a per-vendor ID into two entries through zu_2.f: the ID under PER_VENDOR_ID, and its
 * scope, turned into a string, under PER_VENDOR_ID_SCOPE.
 */
package ads.pal;

import com.google.android.gms.internal.pal.bu_2;
import com.google.android.gms.internal.pal.zu_2;

/** The converter from {@link vendor.PerVendorId} to {@link zu_2}. */
public final class PerVendorIdConverter implements bu_2 {

  @Override
  public final Object b(Object obj) {
    vendor.PerVendorId perVendorId = (vendor.PerVendorId) obj;
    int mode = NonceLoaderImpl.mode;
    return zu_2.f(
        AdsIdentifierKey.PER_VENDOR_ID.key(), perVendorId.id(),
        AdsIdentifierKey.PER_VENDOR_ID_SCOPE.key(), String.valueOf(perVendorId.scope()));
  }
}
