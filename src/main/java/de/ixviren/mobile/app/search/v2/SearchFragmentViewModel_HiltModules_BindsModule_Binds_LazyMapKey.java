package de.ixviren.mobile.app.search.v2;

/**
 * Holds the map key name for {@link SearchFragmentViewModel}.
 */
public final class SearchFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key string below must equal SearchFragmentViewModel's fully qualified name, including the
   * v2 package, whenever the class moves.
   */
  static SearchFragmentViewModel keepFieldType;

  /**
   * The fully qualified key name for the {@link SearchFragmentViewModel}.
   */
  public static String lazyClassKeyName = "de.ixviren.mobile.app.search.v2.SearchFragmentViewModel";
}
