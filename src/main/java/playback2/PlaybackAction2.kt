package playback2

/**
 * An action of the playback screen, pushed into its action sink (ScreenModel.items).
 */
interface PlaybackAction2
