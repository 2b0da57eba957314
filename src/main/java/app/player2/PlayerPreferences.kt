/*
 * Persists per-account player settings (audio track, audio role, subtitle, zoom factor and a
 * tooltip-shown flag) in the store named "DefaultSharedPrefs". Each property reads or writes
 * through typed helpers that build the key from a "user_" prefix, the account id and a string
 * resource, so each account keeps separate values. The account id is read again on every access,
 * so when the id changes, later reads and writes use the new account's keys. A Context is needed
 * to resolve the resource keys.
 */
package app.player2

import android.content.Context
import androidx.annotation.StringRes
import app.session2.Identifiable
import de.renmezo.pluggable.player.mobile.R
import preferences.PreferencesProvider
import preferences.Storage2

class PlayerPreferences(
    val context: Context,
    private val accountIdProvider: Identifiable,
    storageFactory: PreferencesProvider
) {
    /**
     * The store is fetched once at construction and reused for every read and write.
     */
    private val storage: Storage2 = storageFactory.getNamedStore("DefaultSharedPrefs")

    var selectedAudio: String?
        get() = readString(R.string.player_selected_audio)
        set(selectedAudio) {
            writeString(R.string.player_selected_audio, selectedAudio)
        }

    var selectedAudioRole: String?
        get() = readString(R.string.player_selected_audio_role)
        set(audioRole) {
            writeString(R.string.player_selected_audio_role, audioRole)
        }

    var selectedSubtitle: String?
        get() = readString(R.string.player_selected_subtitle)
        set(selectedSubtitle) {
            writeString(R.string.player_selected_subtitle, selectedSubtitle)
        }

    /**
     * Returns 0 when no zoom factor has been stored for this account.
     */
    var zoomFactor: Int
        get() = readInt(R.string.playerview_zoom_factor_key, 0)
        set(zoomFactor) {
            writeInt(R.string.playerview_zoom_factor_key, zoomFactor)
        }

    /**
     * Returns false until a value has been written for this account.
     */
    var isHighlightsTooltipShown: Boolean
        get() = readBoolean(R.string.player_highlights_tooltip_shown)
        set(isTooltipShown) {
            writeBoolean(R.string.player_highlights_tooltip_shown, isTooltipShown)
        }

    private fun readBoolean(@StringRes key: Int): Boolean = storage.getBoolean(buildKey(key), false)

    private fun readString(@StringRes key: Int): String? = storage.getString(buildKey(key))

    private fun readInt(@StringRes key: Int, default: Int): Int =
        storage.getInt(buildKey(key), default)

    private fun writeBoolean(@StringRes key: Int, value: Boolean) {
        storage.putBoolean(buildKey(key), value)
    }

    private fun writeString(@StringRes key: Int, value: String?) {
        storage.putString(buildKey(key), value)
    }

    private fun writeInt(@StringRes key: Int, value: Int) {
        storage.putInt(buildKey(key), value)
    }

    private fun buildKey(@StringRes name: Int): String {
        // The prefix and the resource text are joined with no separator, so account id "42" and
        // resource text "audio" give the key "user_42audio".
        return userKeyPrefix() + context.getString(name)
    }

    private fun userKeyPrefix(): String {
        val accountId = accountIdProvider.id
        // A null account id maps to "user_unknown", so every access made while the id is null
        // shares one set of keys.
        return "user_" + (accountId ?: "unknown")
    }
}
