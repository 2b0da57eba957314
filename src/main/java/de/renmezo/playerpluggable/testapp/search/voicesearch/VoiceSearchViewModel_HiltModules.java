/*
 * Holds two nested modules with private constructors: one binds VoiceSearchViewModel as a
 * ViewModel, the other returns a constant true key value.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch;

import androidx.lifecycle.ViewModel;

public final class VoiceSearchViewModel_HiltModules {
  private VoiceSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VoiceSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
