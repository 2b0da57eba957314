/*
 * Declares the single method that Hilt_VoiceSearchButton.inject() calls after casting its
 * component to this type.
 */
package de.ixviren.mobile.app.search.voicesearch;

public interface VoiceSearchButton_GeneratedInjector {
    void injectVoiceSearchButton(VoiceSearchButton voiceSearchButton);
}
