/*
 * Groups two nested holder classes for SearchViewModel, both with private constructors so neither
 * can be instantiated.
 */
package de.ixviren.mobile.app.search.v2;

import androidx.lifecycle.ViewModel;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares SearchViewModel as a ViewModel, with no body.
     */
    public abstract ViewModel binds(SearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
