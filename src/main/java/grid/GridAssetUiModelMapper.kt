/*
 * Maps each PlaybackAsset variant to a GridItemUiModel for one grid cell, and wires the card's
 * click to push a GridAction through the given BraroRa. Each action carries the asset and its grid
 * index. createUiModel is the entry point and dispatches on the asset subtype. Movies go to
 * createCardUiModel, which honours the requested CardStyle. Clips, compilation items, episodes,
 * extras and sports matches go to createResumeUiModel, which builds a playable teaser with a
 * resume position. Compilations and series only get a standard card. The teaser mapper is created
 * lazily with the REGULAR style and is shared by both helpers.
 */
package grid

import app.action.BraroRa
import app.catalog2.Content
import app.catalog2.ResumePosition
import app.grid2.PlaybackAsset
import asset.PlayableCardInputData
import asset.PlayableTeaserCardStyle
import asset.PlayableTeaserCardUiModelFactory
import asset.StandardAssetCardFactory

class GridAssetUiModelMapper(
    private val standardAssetCardUiModelMapper: StandardAssetCardFactory,
    playableTeaserUiModelMapperFactory: PlayableTeaserCardUiModelFactory.StyledFactory
) {

    /**
     * Built on first use, so a mapper that only ever produces standard cards never calls
     * createStyled; every later call reuses the same instance.
     */
    private val playableTeaserUiModelMapper by lazy {
        playableTeaserUiModelMapperFactory.createStyled(PlayableTeaserCardStyle.REGULAR)
    }

    /**
     * Only movie assets reach this helper, and here the style chooses between a standard card and
     * a playable teaser.
     */
    private fun createCardUiModel(
        style: CardStyle,
        asset: PlaybackAsset.MovieAsset,
        index: Int,
        braroRa: BraroRa<GridAction>
    ): GridItemUiModel {
        return when (style) {
            CardStyle.Standard -> {
                GridItemUiModel.Standard(
                    standardAssetCardUiModelMapper.createFromMovie(asset.movie) {
                        // A standard movie card pushes MovieAssetClicked with the whole asset,
                        // while the teaser branch pushes PlayableAssetClicked with only the movie,
                        // so the action type for the same movie depends on style.
                        braroRa.push(GridAction.MovieAssetClicked(asset, index))
                    }
                )
            }
            CardStyle.PlayableTeaser -> {
                GridItemUiModel.PlayableTeaser(
                    playableTeaserUiModelMapper.create(
                        PlayableCardInputData(
                            asset = asset.movie,
                            resumePosition = asset.resumePosition
                        )
                    ) {
                        braroRa.push(GridAction.PlayableAssetClicked(asset.movie, index))
                    }
                )
            }
        }
    }

    /**
     * The card style plays no part here: every caller gets a playable teaser. A null
     * resumePosition is passed through unchanged.
     */
    private fun createResumeUiModel(
        asset: Content.ContentDetails,
        resumePosition: ResumePosition?,
        onClick: () -> Unit
    ): GridItemUiModel.PlayableTeaser {
        return GridItemUiModel.PlayableTeaser(
            playableTeaserUiModelMapper.create(
                PlayableCardInputData(
                    asset = asset,
                    resumePosition = resumePosition
                ),
                onClick
            )
        )
    }

    /**
     * Returns null only for compilation and series assets when style is not Standard; for example
     * a SeriesAsset with PlayableTeaser yields null. The index is copied into the pushed click
     * action.
     */
    fun createUiModel(
        asset: PlaybackAsset,
        style: CardStyle,
        index: Int,
        braroRa: BraroRa<GridAction>
    ): GridItemUiModel? {
        // Used as an expression with no else branch, so it must cover every PlaybackAsset subtype,
        // and a new subtype will not compile until it is handled here.
        return when (asset) {
            is PlaybackAsset.ClipAsset -> {
                createResumeUiModel(asset.clip, asset.resumePosition) {
                    braroRa.push(GridAction.PlayableAssetClicked(asset.clip, index))
                }
            }
            is PlaybackAsset.CompilationAsset -> {
                // Only Standard yields a card; any other style makes the whole call return null.
                when (style) {
                    CardStyle.Standard -> {
                        GridItemUiModel.Standard(
                            standardAssetCardUiModelMapper.createFromCompilation(asset.compilation) {
                                braroRa.push(GridAction.CompilationAssetClicked(asset, index))
                            }
                        )
                    }

                    else -> null
                }
            }
            is PlaybackAsset.CompilationItemAsset -> {
                createResumeUiModel(asset.compilationItem, asset.resumePosition) {
                    braroRa.push(GridAction.PlayableAssetClicked(asset.compilationItem, index))
                }
            }
            is PlaybackAsset.EpisodeAsset -> {
                createResumeUiModel(asset.episode, asset.resumePosition) {
                    braroRa.push(GridAction.PlayableAssetClicked(asset.episode, index))
                }
            }
            is PlaybackAsset.ExtraAsset -> {
                createResumeUiModel(asset.extra, asset.resumePosition) {
                    braroRa.push(GridAction.PlayableAssetClicked(asset.extra, index))
                }
            }
            is PlaybackAsset.MovieAsset -> {
                createCardUiModel(style, asset, index, braroRa)
            }
            is PlaybackAsset.SeriesAsset -> {
                when (style) {
                    CardStyle.Standard -> {
                        GridItemUiModel.Standard(
                            standardAssetCardUiModelMapper.createFromSeries(asset.series) {
                                braroRa.push(GridAction.SeriesAssetClicked(asset, index))
                            }
                        )
                    }
                    else -> null
                }
            }
            is PlaybackAsset.SportsMatchAsset -> {
                createResumeUiModel(asset.sportsMatch, asset.resumePosition) {
                    braroRa.push(GridAction.PlayableAssetClicked(asset.sportsMatch, index))
                }
            }
        }
    }
}
