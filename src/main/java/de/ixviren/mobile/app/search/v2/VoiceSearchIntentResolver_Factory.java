/*
 * Builds VoiceSearchIntentResolver instances from a DispatcherProvider taken from its supplier on
 * each get call, so separate calls never share a resolver.
 */
package de.ixviren.mobile.app.search.v2;

import app.coroutines.DispatcherProvider;

import gx.e_2;

public final class VoiceSearchIntentResolver_Factory implements e_2 {
  private final e_2<DispatcherProvider> dispatchersProvider;

  public VoiceSearchIntentResolver_Factory(e_2<DispatcherProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public VoiceSearchIntentResolver get() {
    return newInstance(dispatchersProvider.get());
  }

  public static VoiceSearchIntentResolver_Factory create(
      e_2<DispatcherProvider> dispatchersProvider) {
    return new VoiceSearchIntentResolver_Factory(dispatchersProvider);
  }

  /**
   * Used by get, and also callable with a DispatcherProvider already in hand, which bypasses the
   * supplier.
   */
  public static VoiceSearchIntentResolver newInstance(DispatcherProvider dispatchers) {
    return new VoiceSearchIntentResolver(dispatchers);
  }
}
