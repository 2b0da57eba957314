/*
 * Converts a mobile spam string into a single entry built by zu_2.e under the MOBILE_SPAM
 * identifier key.
 */
package ads.pal;

import com.google.android.gms.internal.pal.bu_2;
import com.google.android.gms.internal.pal.zu_2;

/** Converter for mobile spam data. */
public final class MobileSpamConverter implements bu_2 {

  @Override
  public final Object b(Object obj) {
    String mobileSpam = (String) obj;
    int mode = NonceLoaderImpl.mode;
    return zu_2.e(
        AdsIdentifierKey.MOBILE_SPAM.key(), mobileSpam);
  }
}
