package de.ixviren.mobile.app.search;

/**
 * Holds the map key name for {@link SearchViewModel}.
 */
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key string below must equal SearchViewModel's fully qualified name whenever the class is
   * moved or renamed.
   */
  static SearchViewModel keepFieldType;

  /**
   * The fully qualified key name for the {@link SearchViewModel}.
   */
  public static String lazyClassKeyName = "de.ixviren.mobile.app.search.SearchViewModel";
}
