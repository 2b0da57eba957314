/*
 * Supplies KeyModule's constant true for SearchFragmentViewModel as a Provider. Create returns one
 * shared instance from a nested holder class, built on first use, and get boxes the primitive.
 */
package de.ixviren.mobile.app.search.v2;

import providers.Provider;

public final class SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
