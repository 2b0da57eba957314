// Stand-in for the player SDK's subtitle style (not served): media3's caption style has the same six values
// (foreground, background, window and edge colours, edge type, typeface).
package captions

typealias SubtitleStyle = androidx.media3.ui.CaptionStyleCompat
