package de.ixviren.interactivity.eve.step.info;

/** Adds injection to ThankYouScreen. */
public interface ThankYouScreenComponent {

  /**
   * The base view calls this at most once, from its constructor.
   */
  void injectThankYouScreen(ThankYouScreen thankYouScreen);
}
