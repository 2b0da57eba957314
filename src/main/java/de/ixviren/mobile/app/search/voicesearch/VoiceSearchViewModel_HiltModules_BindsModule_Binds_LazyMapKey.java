/*
 * Holds VoiceSearchViewModel's fully qualified class name as a string key, beside a field of that
 * type.
 */
package de.ixviren.mobile.app.search.voicesearch;

public final class VoiceSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "de.ixviren.mobile.app.search.voicesearch.VoiceSearchViewModel";

    static VoiceSearchViewModel keepFieldType;
}
