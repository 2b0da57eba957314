package ads.pal;

/**
 * Read-only view of the version and correlator strings that NonceLogger copies into every beacon
 * it sends.
 */
abstract class Gen204LoggerData {
  abstract String correlator();

  abstract String palVersion();

  abstract String sdkVersion();
}
