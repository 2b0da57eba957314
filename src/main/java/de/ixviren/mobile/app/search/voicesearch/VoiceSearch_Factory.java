/*
 * Builds a new VoiceSearch on every get() call, from the Context that contextProvider.get()
 * returns; create() wraps a given provider, and newInstance() skips the provider and takes a
 * Context directly.
 */
package de.ixviren.mobile.app.search.voicesearch;

import android.content.Context;

import gx.e_2;

public final class VoiceSearch_Factory implements e_2 {
  private final e_2<Context> contextProvider;

  public VoiceSearch_Factory(e_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceSearch get() {
    return newInstance(contextProvider.get());
  }

  public static VoiceSearch_Factory create(e_2<Context> contextProvider) {
    return new VoiceSearch_Factory(contextProvider);
  }

  public static VoiceSearch newInstance(Context context) {
    return new VoiceSearch(context);
  }
}
