/*
 * Sends one beacon URL through NonceLogger.sendBeacon on its own thread, so the caller never waits
 * for the request.
 */
package ads.pal;

final class BeaconSendThread extends Thread {
  final String url;

  BeaconSendThread(NonceLogger logger, String url) {
    super();
    this.url = url;
  }

  @Override
  public final void run() {
    NonceLogger.sendBeacon(url);
  }
}
