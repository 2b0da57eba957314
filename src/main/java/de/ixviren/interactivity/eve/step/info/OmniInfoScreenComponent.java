package de.ixviren.interactivity.eve.step.info;

/** Adds injection to OmniInfoScreen. */
public interface OmniInfoScreenComponent {

  /**
   * The base view calls this at most once, from its constructor.
   */
  void injectOmniInfoScreen(OmniInfoScreen adInteractivityScreen);
}
