/*
 * Holds a __typename and two fragment views, each null when its type condition did not match.
 */
package app.epg

import app.graphql.response.EpgEntryFragment
import app.graphql.response.PlayableVodAssetFragment
import com.apollographql.apollo3.api.Fragment

data class ProgramFragment(
  val __typename: String,
  val epgEntryFragment: EpgEntryFragment?,
  val playableVodAssetFragment: PlayableVodAssetFragment?,
) : Fragment.Data
