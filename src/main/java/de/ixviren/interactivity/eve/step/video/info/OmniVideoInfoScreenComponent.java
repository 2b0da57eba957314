/*
 * OmniVideoInfoScreenBase.injectComponent calls this with the screen.
 */
package de.ixviren.interactivity.eve.step.video.info;

/** Adds injection to OmniVideoInfoScreen. */
public interface OmniVideoInfoScreenComponent {

  void injectOmniVideoInfoScreen(OmniVideoInfoScreen omniVideoInfoScreen);
}
