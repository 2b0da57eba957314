/*
 * OmniVideoBoxVotingScreenBase.injectComponent calls this with the screen itself.
 */
package de.ixviren.interactivity.eve.step.video.box;

/** Adds injection to OmniVideoBoxVotingScreen. */
public interface OmniVideoBoxVotingScreenComponent {

  void injectOmniVideoBoxVotingScreen(
      OmniVideoBoxVotingScreen omniVideoBoxVotingScreenBase);
}
