/*
 * Builds VoiceSearchViewModel objects: get() takes a VoiceSearch from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package de.ixviren.mobile.app.search.voicesearch;

import Yf.d_2;

public final class VoiceSearchViewModel_Factory implements d_2 {
    private final d_2<VoiceSearch> voiceSearchProvider;

    public VoiceSearchViewModel_Factory(d_2<VoiceSearch> dVar) {
        this.voiceSearchProvider = dVar;
    }

    public static VoiceSearchViewModel_Factory create(d_2<VoiceSearch> dVar) {
        return new VoiceSearchViewModel_Factory(dVar);
    }

    /**
     * Static, so a caller that already holds a VoiceSearch can build the view model without a
     * provider.
     */
    public static VoiceSearchViewModel newInstance(VoiceSearch voiceSearch) {
        return new VoiceSearchViewModel(voiceSearch);
    }

    @Override
    public VoiceSearchViewModel get() {
        return newInstance(this.voiceSearchProvider.get());
    }
}
