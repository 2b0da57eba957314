/*
 * Holds the two nested module classes for VoiceSearchViewModel; every constructor here is private,
 * so neither the outer class nor the nested classes can be instantiated from outside.
 */
package de.ixviren.mobile.app.search.voicesearch;

import androidx.lifecycle.ViewModel;

public final class VoiceSearchViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(VoiceSearchViewModel voiceSearchViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private VoiceSearchViewModel_HiltModules() {
    }
}
