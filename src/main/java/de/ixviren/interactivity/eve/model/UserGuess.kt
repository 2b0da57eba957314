/*
 * Parcelable record of one user interaction: id plus optional image URL and title.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class UserGuess(
        val id: String,
        val imageUrl: String?,
        val title: String?
): Parcelable
