/*
 * Turns an advertising-ID object into three keyed string entries through zu_2.g: the ID, its type
 * and a limit-ad-tracking flag.
 */
package ads.pal;

import com.google.android.gms.internal.pal.bk_2;
import com.google.android.gms.internal.pal.bu_2;
import com.google.android.gms.internal.pal.zu_2;

public final class AdvertisingIdConverter implements bu_2 {

  @Override
  public final Object b(Object obj) {
    bk_2 advertisingId = (bk_2) obj;
    int mode = NonceLoaderImpl.mode;
    // The boolean c() is written as "1" when true and "0" when false, because every value passed
    // here is a string.
    return zu_2.g(
        AdsIdentifierKey.ADVERTISING_ID.key(),
        advertisingId.a(),
        AdsIdentifierKey.ID_TYPE.key(),
        advertisingId.b(),
        AdsIdentifierKey.LIMIT_AD_TRACKING.key(),
        advertisingId.c() ? "1" : "0");
  }
}
