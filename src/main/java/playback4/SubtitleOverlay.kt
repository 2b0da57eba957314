package playback4

import de.ixviren.foundation.ui.ComposableContent

/**
 * The subtitles drawn over the video, as PlaybackVideoLayout's specs carry them.
 */
interface SubtitleOverlay : ComposableContent
