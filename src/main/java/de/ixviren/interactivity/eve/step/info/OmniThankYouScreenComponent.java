package de.ixviren.interactivity.eve.step.info;

/** Adds injection to OmniThankYouScreen. */
public interface OmniThankYouScreenComponent {

  /**
   * The base view calls this at most once, from its constructor.
   */
  void injectOmniThankYouScreen(OmniThankYouScreen omniThankYouScreen);
}
