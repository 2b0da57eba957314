/*
 * Injection hook for SearchFragment, reached by casting the fragment's component.
 */
package de.ixviren.mobile.app.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
