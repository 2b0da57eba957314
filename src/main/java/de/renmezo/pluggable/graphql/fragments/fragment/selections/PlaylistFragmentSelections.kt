/*
 * Lists which fields a playlist fragment asks for, including the current playlist item and the
 * asset behind it. The asset list branches on __typename and hands each matching type to another
 * fragment's shared __root. Child lists are attached through e(...) and must stay above their
 * users, since Kotlin initializes object properties in order.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.AccentColor
import schema.Image
import schema.ImageType
import schema.EpgNowIntent
import schema.Asset
import schema.Injector
import schema.PlaylistItem
import schema.ID
import schema.StringType
import o9.o_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2
import o9.y_2

// Compiled selection sets of the playlist fragment; nested sets come before the ones using them.
object PlaylistFragmentSelections {
  /**
   * accentColor appears twice with type VIBRANT and DARK_VIBRANT; GraphQL cannot give one response
   * key two argument sets, so the second entry also carries the name darkVibrantColor.
   */
  private val images: List<w_2> = listOf(
    q_2.a_2("url", s_2.b(StringType.type())).c(),
    q_2.a_2("type", s_2.b(ImageType.Value.type())).c(),
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).b(listOf(
        o_2.a_2("type", "VIBRANT").a()
    )).c(),
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).a("darkVibrantColor").b(listOf(
        o_2.a_2("type", "DARK_VIBRANT").a()
    )).c()
  )

  /**
   * The AgeRating branch applies only when __typename reports AgeRating.
   */
  private val ageRating: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("AgeRating", listOf("AgeRating")).b(
        AgeRatingFragmentSelections.__root
    ).a()
  )

  /**
   * Two type conditions: a CompilationItem gets the compilation item cover fields, an Extra gets
   * the extra fields, and any other type yields only __typename.
   */
  private val asset: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("CompilationItem", listOf("CompilationItem")).b(
        CompilationItemCoverFragmentSelections.__root
    ).a(),
    r_2.a_2("Extra", listOf("Extra")).b(
        ExtraFragmentSelections.__root
    ).a()
  )

  /**
   * playlistId is required alongside the asset.
   */
  private val currentPlaylistItem: List<w_2> = listOf(
    q_2.a_2("playlistId", s_2.b(ID.type())).c(),
    q_2.a_2("asset", Asset.type()).e(asset).c()
  )

  /**
   * label, isFullyWatched and currentPlaylistItem all receive playlistItemTypes from the same
   * name, supportedPlaylistItemTypes, so all three are computed over the same item types.
   */
  val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("label", StringType.type()).b(listOf(
        o_2.a_2("playlistItemTypes", y_2("supportedPlaylistItemTypes")).a()
    )).c(),
    q_2.a_2("isFullyWatched", Injector.type()).b(listOf(
        o_2.a_2("playlistItemTypes", y_2("supportedPlaylistItemTypes")).a()
    )).c(),
    q_2.a_2("images", s_2.b(s_2.a(Image.type()))).e(images).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringType.type()))).c(),
    q_2.a_2("description", StringType.type()).c(),
    q_2.a_2("ageRating", EpgNowIntent.type()).e(ageRating).c(),
    q_2.a_2("currentPlaylistItem", PlaylistItem.type()).b(listOf(
        o_2.a_2("playlistItemTypes", y_2("supportedPlaylistItemTypes")).a()
    )).e(currentPlaylistItem).c()
  )
}
