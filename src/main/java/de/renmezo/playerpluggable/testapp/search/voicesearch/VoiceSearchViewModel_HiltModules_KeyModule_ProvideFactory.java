/*
 * Exposes the key module's constant true through a factory. A single instance is kept in a lazy
 * holder class, and get boxes the primitive from provide into a Boolean.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch;

import factories.Factory;

public final class VoiceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiceSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VoiceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
