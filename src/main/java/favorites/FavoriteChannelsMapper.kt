/*
 * Turns a FavoriteChannelTransaction into a FavoriteChannelsContentLayout, with one row model per
 * channel. Every click pushes a FavoriteAction onto the given BraroRa: a channel click pushes a
 * toggle for that channel's id, and the reset and save buttons push Reset and Save.
 */
package favorites

import app.favorites.FavoriteChannelTransaction
import app.action.BraroRa
import app.catalog2.Channel2
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage

class FavoriteChannelsMapper() {
  private fun BraroRa<FavoriteAction>.pushChannelAction(channel: Channel2): Unit {
    push(FavoriteAction.ToggleChannel(channelId = channel.id))
  }

  private fun BraroRa<FavoriteAction>.pushResetAction(): Unit {
    push(FavoriteAction.Reset)
  }

  private fun BraroRa<FavoriteAction>.pushSaveAction(): Unit {
    push(FavoriteAction.Save)
  }

  public fun mapToLayout(transaction: FavoriteChannelTransaction, braroRa:
      BraroRa<FavoriteAction>): FavoriteChannelsContentLayout {
    // Rows keep the order of transaction.channels, and favorite state is read per channel while
    // mapping, so the models show the transaction as it stood when this ran.
    val favoriteChannelModels: List<FavoriteChannelModel> =
        transaction.channels.map { channel ->
      FavoriteChannelModel(title = channel.title,
          logo =
          AvatarImage.urlWithProfile(channel.logoUrl, ImageSpec.ArtLogo210x86),
          isFavorite = transaction.isFavorite(channel.id),
          onClicked = { braroRa.pushChannelAction(channel = channel) },)
    }
    // Save is enabled only while the transaction reports unsaved changes.
    val updatedSaveEnabled: Boolean = transaction.hasUnsavedChanges()
    return FavoriteChannelsContentLayout(onResetClicked = {
      braroRa.pushResetAction() }, saveEnabled =
        updatedSaveEnabled, onSaveClicked = { braroRa.pushSaveAction() }, channels =
        favoriteChannelModels)
  }}
