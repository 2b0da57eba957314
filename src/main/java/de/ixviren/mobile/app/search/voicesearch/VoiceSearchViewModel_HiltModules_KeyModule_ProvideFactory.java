/*
 * Supplies the KeyModule flag: create() returns one shared factory, and get() boxes the result of
 * KeyModule.provide(), which is always true.
 */
package de.ixviren.mobile.app.search.voicesearch;

import Yf.d_2;

public final class VoiceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements d_2 {

    /**
     * The holder class creates the shared factory only when create() first runs.
     */
    private static final class InstanceHolder {
        static final VoiceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static VoiceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return VoiceSearchViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
