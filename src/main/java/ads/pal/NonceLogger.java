/*
 * Builds event beacons and sends them without waiting. logEvent merges the caller's extras with
 * the versions, correlator, event ID and logger ID into query parameters, then hands the URL to a
 * BeaconSendThread, which reaches fetchUrl through sendBeacon. IOExceptions are dropped there,
 * while an out-of-bounds error is logged and rethrown on that thread.
 */
package ads.pal;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.internal.pal.pt_2;
import com.google.android.gms.internal.pal.ut_2;
import com.google.android.gms.internal.pal.yu_2;
import com.google.android.gms.internal.pal.zu_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** A logger that sends data through gen204 beacons. */
public final class NonceLogger {
  private final String palVersion;
  private final String sdkVersion;
  private final String correlator;

  NonceLogger(Gen204LoggerData data) {
    this.palVersion = data.palVersion();
    this.sdkVersion = data.sdkVersion();
    this.correlator = data.correlator();
  }

  static void sendBeacon(String url) {
    fetchUrl(url);
  }

  /**
   * The request fires at getResponseCode with input disabled and caching off, so the response body
   * is never read.
   */
  private static void fetchUrl(String url) {
    ut_2 urlTools;
    URL serverUrl;
    HttpURLConnection connection;
    try {
      urlTools = pt_2.a();
      try {
        serverUrl = new URL(url);
        connection = (HttpURLConnection) urlTools.d(serverUrl, 26624);
        connection.setConnectTimeout((int) TimeoutSettings.connectTimeout.a());
        connection.setReadTimeout((int) TimeoutSettings.readTimeout.a());
        connection.setDoInput(false);
        connection.setUseCaches(false);
        connection.getResponseCode();
      } catch (Throwable th) {
        // On failure, the object from pt_2.a() is still closed, and any error from close is
        // attached as suppressed to the original before it is rethrown.
        try {
          urlTools.close();
        } catch (Throwable th2) {
          th.addSuppressed(th2);
        }
        throw th;
      }
      urlTools.close();
    } catch (IOException e) {
      // Beacon failures are ignored.
    } catch (ArrayIndexOutOfBoundsException e2) {
      Log.e("NonceGenerator", "Beacon URL was too long: ".concat(String.valueOf(url)), e2);
      throw e2;
    }
  }

  final void logEvent(String loggerId, String eventId, Map extras) {
    yu_2 paramsBuilder = new yu_2();
    // The extras go in first, before the fixed parameters are added.
    paramsBuilder.b(extras);
    paramsBuilder.a(Gen204Param.SDKV.key(), sdkVersion);
    paramsBuilder.a(Gen204Param.PALV.key(), palVersion);
    paramsBuilder.a(Gen204Param.CORRELATOR.key(), correlator);
    paramsBuilder.a(Gen204Param.EVENT_ID.key(), eventId);
    paramsBuilder.a(Gen204Param.LOGGER_ID.key(), loggerId);
    zu_2 params = paramsBuilder.c();

    Uri.Builder uriBuilder =
        Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204").buildUpon();
    // Parameters are appended in the key-set order of params.
    for (String key : (Iterable<String>) params.keySet()) {
      String value = (String) params.get(key);
      uriBuilder.appendQueryParameter(key, value);
    }
    // The request runs on a new thread, so logEvent returns before the beacon is sent and never
    // sees its outcome.
    new BeaconSendThread(this, uriBuilder.build().toString()).start();
  }
}
