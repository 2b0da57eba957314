/*
 * Converts an ads identity token string into a single entry built by zu_2.e under the
 * ADS_IDENTITY_TOKEN identifier key.
 */
package ads.pal;

import com.google.android.gms.internal.pal.bu_2;
import com.google.android.gms.internal.pal.zu_2;

public final class AdsIdentityTokenConverter implements bu_2 {

  @Override
  public final Object b(Object obj) {
    String adsIdentityToken = (String) obj;
    int mode = NonceLoaderImpl.mode;
    return zu_2.e(AdsIdentifierKey.ADS_IDENTITY_TOKEN.key(), adsIdentityToken);
  }
}
