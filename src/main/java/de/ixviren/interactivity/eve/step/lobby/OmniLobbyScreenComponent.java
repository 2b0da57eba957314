package de.ixviren.interactivity.eve.step.lobby;

/** Adds injection to OmniLobbyScreen. */
public interface OmniLobbyScreenComponent {

  /**
   * The base view calls this at most once, from its constructor.
   */
  void injectOmniLobbyScreen(OmniLobbyScreen omniLobbyScreen);
}
