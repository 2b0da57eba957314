/*
 * Holds the same class-name key and field type as the BindsModule variant, here for the KeyModule
 * provider.
 */
package de.ixviren.mobile.app.search.voicesearch;

public final class VoiceSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "de.ixviren.mobile.app.search.voicesearch.VoiceSearchViewModel";

    static VoiceSearchViewModel keepFieldType;
}
