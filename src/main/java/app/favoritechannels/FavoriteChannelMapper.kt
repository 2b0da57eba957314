/*
 * Turns a favourite-channel transaction into UI models: each channel keeps its id and title, gets
 * a sized logo URL and takes its favourite state from the transaction's per-channel flow. Clicking
 * a channel pushes a FullFeaturedViewState for that channel id into the given BraroRa.
 */
package app.favoritechannels

import app.action.BraroRa
import app.favorites.FavoriteChannelTransaction
import app.catalog2.Channel2
import de.ixviren.mobile.ui.widget.ImageSpec

@Deprecated("Please integrate FavoriteChannelsLayout from `:mobile:channels`")
internal class FavoriteChannelMapper() {

    fun toUiModels(transaction: FavoriteChannelTransaction, braroRa: BraroRa<FavouriteChannelsViewModel.FavouriteChannelsAction>): List<ChannelUiModel> {
        return transaction.channels.map { channel ->
            ChannelUiModel(
                id = channel.id,
                title = channel.title,
                logoUrl = buildLogoUrl(channel.logoUrl),
                isFavourite = transaction.favoriteFlow(channel.id),
                onClicked = { dispatchOpenChannel(braroRa, channel) }
            )
        }
    }

    /**
     * Appends a "/profile:" segment and the phone variant of ArtLogo183x75 to the channel's base
     * logo URL.
     */
    private fun buildLogoUrl(baseUrl: String) =
        baseUrl + "/profile:" + ImageSpec.ArtLogo183x75.phone

    private fun dispatchOpenChannel(braroRa: BraroRa<FavouriteChannelsViewModel.FavouriteChannelsAction>, channel: Channel2) {
        braroRa.push(FullFeaturedViewState(channel.id))
    }

}
