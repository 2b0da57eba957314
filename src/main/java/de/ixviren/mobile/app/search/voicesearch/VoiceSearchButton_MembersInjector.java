/*
 * Fills VoiceSearchButton's searchIntentHandler field: injectMembers asks the stored provider for
 * a handler and passes it to injectSearchIntentHandler, which writes the field directly.
 */
package de.ixviren.mobile.app.search.voicesearch;

import Mf.b_2;

import Yf.d_2;

public final class VoiceSearchButton_MembersInjector implements b_2<VoiceSearchButton> {
    private final d_2<SearchIntentHandler> searchIntentHandlerProvider;

    public VoiceSearchButton_MembersInjector(d_2<SearchIntentHandler> dVar) {
        this.searchIntentHandlerProvider = dVar;
    }

    public static b_2<VoiceSearchButton> create(d_2<SearchIntentHandler> dVar) {
        return new VoiceSearchButton_MembersInjector(dVar);
    }

    public static void injectSearchIntentHandler(VoiceSearchButton voiceSearchButton, SearchIntentHandler searchIntentHandler) {
        voiceSearchButton.searchIntentHandler = searchIntentHandler;
    }

    @Override
    public void injectMembers(VoiceSearchButton voiceSearchButton) {
        // The provider is asked on every call, so if it is SearchIntentHandler_Factory, each
        // injected button gets its own new handler.
        injectSearchIntentHandler(voiceSearchButton, this.searchIntentHandlerProvider.get());
    }
}
