package ads.pal;

import com.google.android.gms.internal.pal.yu_2;

/** Class providing methods to report mobile spam signals through the Nonce Logger. */
public final class SpamSignalReporter {

  private final NonceLogger logger;
  private final String correlator;

  SpamSignalReporter(NonceLogger logger, String correlator) {
    this.logger = logger;
    this.correlator = correlator;
  }

  /** Reports a device-generated spam signal to Google. */
  public final void reportSpamSignal(int eventType, String spamSignal) {
    // Entries are gathered here, then the built result goes out as extras of a logger event with
    // id "116".
    yu_2 builder = new yu_2();
    builder.a(SpamSignalKey.DEVICE_TYPE.key(), String.valueOf(4));
    // The event type is sent one lower than given, so eventType 1 is sent as "0".
    builder.a(SpamSignalKey.EVENT_TYPE.key(), String.valueOf(eventType - 1));
    builder.a(SpamSignalKey.SPAM_CORRELATOR.key(), correlator);
    // A null signal is sent as the literal text "null" rather than being dropped.
    builder.a(SpamSignalKey.SPAM_SIGNAL.key(), spamSignal != null ? spamSignal : "null");
    logger.logEvent("asscs", "116", builder.c());
  }
}
