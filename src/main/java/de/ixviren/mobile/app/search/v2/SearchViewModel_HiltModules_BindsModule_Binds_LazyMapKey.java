/*
 * Pairs a SearchViewModel class-name key string with a static field of that type.
 */
package de.ixviren.mobile.app.search.v2;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.ixviren.mobile.app.search.v2.SearchViewModel";

  static SearchViewModel keepFieldType;
}
