/*
 * Parcelable tab setup for a details view: which tabs to show and which starts selected.
 */
package de.ixviren.mobile.app.pelvetec.adapter.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pelvetec.DetailsTab

@Parcelize
data class PelvetecDetailsTabsConfig(
    val defaultSelectedTabPosition: Int = 0,
    val tabs: List<DetailsTab>
) : Parcelable
