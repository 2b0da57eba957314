/*
 * Two uninstantiable holders wire SearchFragmentViewModel into Hilt: KeyModule.provide always
 * returns true, and BindsModule declares the view model bound as a ViewModel.
 */
package de.ixviren.mobile.app.search.v2;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link SearchFragmentViewModel}.
 */
public final class SearchFragmentViewModel_HiltModules {
  private SearchFragmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchFragmentViewModel vm);
  }
}
