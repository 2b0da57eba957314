package ads.pal;

/**
 * Chaining builder contract for Gen204LoggerData: each setter returns the builder, and build
 * yields the finished value.
 */
abstract class Gen204LoggerDataBuilder {
  abstract Gen204LoggerDataBuilder correlator(String correlator);

  abstract Gen204LoggerDataBuilder palVersion(String palVersion);

  abstract Gen204LoggerDataBuilder sdkVersion(String sdkVersion);

  abstract Gen204LoggerData build();
}
