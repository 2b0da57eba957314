package alsalor

/**
 * The test tags of the Alsalor screens' texts and buttons.
 */
internal enum class LaunchedEffectHelper {
    TITLE,
    DESCRIPTION,
    ACTION_BUTTON,
    LOGIN_BUTTON,
    BULLET_POINT_TEXT,
    LEGAL_TEXT,
}
