/*
 * Builds VoiceSearch objects from a Context provider. Each get call fetches a Context and passes
 * it to newInstance, which calls the constructor. create wraps a provider in a new factory.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch;

import providers.Provider;

import android.content.Context;

import factories.Factory;

public final class VoiceSearch_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public VoiceSearch_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceSearch get() {
    return newInstance(contextProvider.get());
  }

  public static VoiceSearch_Factory create(Provider<Context> contextProvider) {
    return new VoiceSearch_Factory(contextProvider);
  }

  public static VoiceSearch newInstance(Context context) {
    return new VoiceSearch(context);
  }
}
