/*
 * Lists the fields fetched for a playlist, with nested lists for its images, age rating and
 * current item, all assembled into the public __root. The age rating and the current item's asset
 * both request __typename and pull in other objects' root lists for each concrete type. The set
 * that applies is chosen from the type name in the response.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.PlayableAssetType
import app.graphql.PlaylistItemType2
import app.graphql.PlaylistQuery
import app.graphql.StringScalar
import apollo.api.b0_2
import apollo.api.d0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2

public object PlaylistFragmentSelections {
  /**
   * The VIBRANT accentColor keeps its own name, while the DARK_VIBRANT copy is renamed
   * darkVibrantColor, because both copies cannot share one response key.
   */
  private val __images: List<b0_2> = listOf(
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("type", x_2.b(ImageType.type)).c(),
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).b(listOf(s_2.a_2(ImageAdapter.typeField).b("VIBRANT").a())).c(),
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).a("darkVibrantColor").b(listOf(s_2.a_2(ImageAdapter.typeField).b("DARK_VIBRANT").a())).c(),
  )

  private val __ageRating: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a(),
  )

  /**
   * An asset is matched against CompilationItem, Extra or Clip by __typename. For any other type,
   * only the type name itself comes back.
   */
  private val __asset: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("CompilationItem", listOf("CompilationItem")).b(CompilationItemCoverFragmentSelections.__root).a(),
    w_2.a_2("Extra", listOf("Extra")).b(ExtraFragmentSelections.__root).a(),
    w_2.a_2("Clip", listOf("Clip")).b(ClipCoverFragmentSelections.__root).a(),
  )

  private val __currentPlaylistItem: List<b0_2> = listOf(
    v_2.a_2("playlistId", x_2.b(IdType.type)).c(),
    v_2.a_2("asset", PlayableAssetType.type).e(__asset).c(),
  )

  /**
   * label, isFullyWatched and currentPlaylistItem each carry an argument tied to
   * supportedPlaylistItemTypes, so that one value feeds all three fields.
   */
  public val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("label", StringScalar.adapter.type).b(listOf(s_2.a_2(PlaylistQuery.playlistItemTypesField).b(d0_2("supportedPlaylistItemTypes")).a())).c(),
    v_2.a_2("isFullyWatched", BooleanType.type).b(listOf(s_2.a_2(PlaylistQuery.playlistItemTypesArgument).b(d0_2("supportedPlaylistItemTypes")).a())).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type))).e(__images).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.adapter.type))).c(),
    v_2.a_2("description", StringScalar.adapter.type).c(),
    v_2.a_2("ageRating", AgeRatingType.type).e(__ageRating).c(),
    v_2.a_2("currentPlaylistItem", PlaylistItemType2.playlistItemType).b(listOf(s_2.a_2(PlaylistQuery.playlistItemTypesFieldAlt).b(d0_2("supportedPlaylistItemTypes")).a())).e(__currentPlaylistItem).c(),
  )
}
