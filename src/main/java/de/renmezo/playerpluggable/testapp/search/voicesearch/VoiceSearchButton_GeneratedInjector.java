/*
 * Declares the single method a component uses to fill a VoiceSearchButton.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch;

public interface VoiceSearchButton_GeneratedInjector {
  void injectVoiceSearchButton(VoiceSearchButton voiceSearchButton);
}
