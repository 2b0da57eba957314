package de.renmezo.pluggable.core.navigation

import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The parsed target of a deep link that the deeplink proxy screen resolves: play, detail page,
 * play by path, playlist, collection lane or asset.
 */
@Keep
sealed class DeeplinkKey : Parcelable
