/*
 * Declares the single entry point through which the component injects SearchFragment.
 */
package de.ixviren.mobile.app.search.v2;

public interface SearchFragment_GeneratedInjector {
    void injectSearchFragment(SearchFragment searchFragment);
}
