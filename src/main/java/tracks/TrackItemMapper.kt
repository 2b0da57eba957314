package tracks

import com.velririx.vvsplayer.player.Track2
import de.renmezo.pluggable.player.ui.multitrack.SelectionItem
import de.renmezo.prirodor.R
import java.util.Locale

/**
 * Turns the cast session's tracks into the items of the track selection dialog and back. An item's id
 * is its track's language code, so [toTrack] restores the track an item was made from.
 */
object TrackItemMapper {
    /**
     * The title is the track's language in the device language; the "off" entry keeps its label. On a
     * live stream the role is not told apart, because live channels carry one audio track per language.
     */
    fun toItem(track: Track2, isLive: Boolean, getString: (Int) -> String): SelectionItem {
        val language = if (track.isSubtitleOff) {
            track.language
        } else {
            Locale(track.language).displayLanguage.ifEmpty { track.language }
        }
        val title = if (!isLive && track.role == Track2.Role.ENHANCED_AUDIO_INTELLIGIBILITY) {
            language + " (" + getString(R.string.audio_track_enhanced_intelligibility) + ")"
        } else {
            language
        }
        return SelectionItem(
            title = title,
            isSelected = track.isSelected,
            id = track.language,
            role = track.role,
            isSubtitleOff = track.isSubtitleOff,
        )
    }

    fun toTrack(item: SelectionItem): Track2 =
        Track2(
            language = item.id,
            role = item.role,
            isSelected = item.isSelected,
            isSubtitleOff = item.isSubtitleOff,
        )
}
