/*
 * Same class-name key and SearchViewModel-typed field as its binds-module counterpart.
 */
package de.ixviren.mobile.app.search.v2;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.ixviren.mobile.app.search.v2.SearchViewModel";

  static SearchViewModel keepFieldType;
}
