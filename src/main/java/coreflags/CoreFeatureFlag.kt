package coreflags

import featureflags.FeatureFlag

/**
 * The flags of the app's core; the remote config knows each by its lower-case name.
 */
enum class CoreFeatureFlag : FeatureFlag {
    ENABLED_BY_DEFAULT,
    ENABLE_GQL_MESH_HEADER,
    ENABLE_LEAK_CANARY,
    ENABLE_NIELSEN_VIDEO_TRACKING,
    ENABLE_PUBLIC_VALUE_CHANNELS_FOR_AUSTRIA,
    ENABLE_SHOW_NEW_PLAYER_DEBUG_MARKER,
    ENABLE_SUBSCRIPTIONS,
    USE_CONFIG_TRANSLATIONS;

    override val key: String
        get() = name.lowercase()
}
