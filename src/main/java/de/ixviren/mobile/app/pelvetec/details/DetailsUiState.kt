/*
 * Models the three states of a channel details screen: loading, loaded with tab config and channel
 * cover, or failed with an optional throwable.
 */
package de.ixviren.mobile.app.pelvetec.details

import de.renmezo.pluggable.core.cover.ChannelCover

import app.pelvetec.ui.PelvetecDetailsTabsConfig

sealed class DetailsUiState {

    data object Loading : DetailsUiState()

    data class Loaded(
        val tabsConfig: PelvetecDetailsTabsConfig,
        val channel: ChannelCover,
    ) : DetailsUiState()

    data class Error(val throwable: Throwable?) : DetailsUiState()
}
