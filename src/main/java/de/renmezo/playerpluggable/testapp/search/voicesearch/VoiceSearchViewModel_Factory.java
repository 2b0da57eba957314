/*
 * Builds VoiceSearchViewModel objects. get pulls a VoiceSearch from the held provider and passes
 * it to newInstance, which calls the constructor. create wraps a provider in a new factory, and
 * newInstance builds a view model directly.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch;

import providers.Provider;

import factories.Factory;

public final class VoiceSearchViewModel_Factory implements Factory {
  private final Provider<VoiceSearch> voiceSearchProvider;

  public VoiceSearchViewModel_Factory(Provider<VoiceSearch> voiceSearchProvider) {
    this.voiceSearchProvider = voiceSearchProvider;
  }

  @Override
  public VoiceSearchViewModel get() {
    return newInstance(voiceSearchProvider.get());
  }

  public static VoiceSearchViewModel_Factory create(Provider<VoiceSearch> voiceSearchProvider) {
    return new VoiceSearchViewModel_Factory(voiceSearchProvider);
  }

  public static VoiceSearchViewModel newInstance(VoiceSearch voiceSearch) {
    return new VoiceSearchViewModel(voiceSearch);
  }
}
