/*
 * Parcelable list of tabs plus the tab selected first, which defaults to position 0.
 */
package app.pelvetec.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.pelvetec2.PelvetecTab

@Parcelize
data class PelvetecDetailsTabsConfig(
    val defaultSelectedTabPosition: Int = 0,
    val tabs: List<PelvetecTab>,
) : Parcelable
