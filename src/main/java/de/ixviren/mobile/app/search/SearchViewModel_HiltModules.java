/*
 * Two uninstantiable holders tie SearchViewModel into Hilt: KeyModule.provide always returns true,
 * and BindsModule declares the view model as a ViewModel binding.
 */
package de.ixviren.mobile.app.search;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link SearchViewModel}.
 */
public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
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

    public abstract ViewModel binds(SearchViewModel vm);
  }
}
