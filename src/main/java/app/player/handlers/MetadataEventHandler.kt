package app.player.handlers

import analytics4.PlayerStateHub
import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers.EventHandler
import player.api.StateUpdater
import content.ContentResourceRepository
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiState
import player.events.TrackingEvent
import player.tracking.AnalyticsSink

/**
 * Handles events that need metadata actions
 * There are two cases when a metadata fetch is necessary:
 * Video playback preparation, getting metadata and video url required for playing.
 * Asset end, platform asks for next asset metadata, to setup the next asset.
 *
 * In case metadata cannot be fetched require metadata approach cannot continue.
 */
internal class MetadataEventHandler(
    private val store: PlayerStateHub,
    private val stateUpdater: StateUpdater,
    private val metadataProvider: ContentResourceRepository,
    private val encoder: ContentResourceSerializer = ContentResourceSerializer(),
    private val tracker: AnalyticsSink,
) : EventHandler<PlayerEvent> {
    
    /**
     * Any metadata failure ends up here as an InitError with MetadataFetchError, so playback
     * preparation stops and no SetupVideoPlayback is sent.
     */
    private suspend fun reportMetadataError(errorMessage: String) {
        stateUpdater.setPlayerUiState(PlayerUiState.PlaybackError.InitError(InitErrorType.MetadataFetchError, errorMessage))
    }
    
    /**
     * When PlaylistIndexChanged event got okay from the JS SDK we can asynchronously retrieve all needed metadata
     * and seek it to the Javascript player
     */
    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.JsToNativePlayerEvent.PlaylistIndexChanged -> {
                // fetch required metadata by playlist index change
                if ((event.contentType == ContentType.Series || event.contentType == ContentType.Compilation) && event.playlistIndex == event.playlistLength - 1) {
                    // This runs only when the current index is the last one, for Series or
                    // Compilation. With 5 items that is index 4 (5 - 1); other content types never
                    // load further items.
                    LogConfigBuilder.debugLog()
                    addNextPlaylistItems(
                        try {
                            // A failed fetch becomes null, so addNextPlaylistItems only logs it.
                            // No error state is set and the current item keeps playing.
                            metadataProvider.fetchOfflineResources(event.assetId, event.contentType)
                        } catch (error: Exception) {
                            LogConfigBuilder.metadataLogger().log()
                            null
                        },
                    )
                }
            }
            
            is PlayerEvent.BeldaToPlayerEvent.PrepareVideoPlayback -> {
                val fetchedData = event.asset.let {
                    try {
                        // An exception here becomes null, so it goes through the same error report
                        // as a null result.
                        metadataProvider.fetchResources(it.assetId, it.contentType)
                    } catch (_: Exception) {
                        // Ignore, as we handle null-data below.
                        LogConfigBuilder.metadataLogger().log()
                        null
                    }
                }
                
                // fetch required metadata for playback
                if (fetchedData == null) {
                    reportMetadataError("Empty metadata after fetching!")
                } else {
                    // Data successfully fetched
                    val resultData = fetchedData
                        .mapNotNull { contentResource -> withDefaultAgeRating(contentResource) }
                    
                    // Serialisation exceptions become an empty list, so they share the "empty
                    // after serialisation" error below.
                    val accessPoliciesByContentResources =  try {
                        encoder.serializeContentResources(resultData)
                    } catch (_: Exception) {
                        // Ignore, as we handle emptyListData it below.
                        emptyList()
                    }
                    
                    if (accessPoliciesByContentResources.isEmpty()) {
                        // The message includes the full fetched data, before null entries were
                        // dropped and default ratings applied.
                        reportMetadataError("Empty metadata after serialisation! Initial data: $fetchedData")
                    } else {
                        // This runs only with at least one serialised entry. resultData is the
                        // defaulted, null-free list that was serialised, so the JS side gets the
                        // same resources as the policies.
                        store.sendInteraction(PlayerInteraction.PreparingToPlay)
                        store.sendEvent(
                            PlayerEvent.BeldaToPlayerEvent.SetupVideoPlayback(
                                content = resultData,
                                serializedContent = accessPoliciesByContentResources,
                            )
                        )
                    }
                }
            }
            
            else -> {}
        }
    }
    
    /**
     * If no age rating is present from media API a default of 18 is applied
     */
    private fun withDefaultAgeRating(contentResource: ContentResource?): ContentResource? {
        val defaultRating = 18
        // A null resource is also tracked here, with null assetId and contentType. Sports items
        // that keep a null rating are tracked too.
        if (contentResource?.ageRating == null) {
            tracker.track(
                TrackingEvent.Error(
                    code = "NNP_METADATA_INVALID_AGE_RATING_FAILED",
                    message = "After the metadata fetch, the AgeRating is null! Applying highest AgeRating",
                    assetId = contentResource?.assetId,
                    contentType = contentResource?.contentType?.name,
                    isFatal = false,
                )
            )
            
            // This when is used as a value; the subtypes without a branch of their own are kept.
            return when (contentResource) {
                null -> {
                    LogConfigBuilder.metadataLogger().log()
                    // Null entries are dropped by mapNotNull in the caller.
                    null
                }
                
                // Kept without a default age rating
                is ContentResource.SportsMatchContentResource ->  contentResource
                
                // Pick age rating depending on ParentType
                is ContentResource.ShortFormContentResource -> when (contentResource.parentType) {
                    // Kept without a default age rating
                    ContentResource.ShortFormContentResource.AssetType.SportsMatch,
                    ContentResource.ShortFormContentResource.AssetType.SportsCompetition -> contentResource
                    
                    else -> contentResource.copy(ageRating = contentResource.ageRating ?: defaultRating)
                    
                }
                
                is ContentResource.EpisodeContentResource -> {
                    // The ageRating is known to be null in this branch, so this always sets 18.
                    contentResource.copy(ageRating = contentResource.ageRating ?: defaultRating)
                }
                
                is ContentResource.MovieContentResource -> {
                    contentResource.copy(ageRating = contentResource.ageRating ?: defaultRating)
                }
                
                is ContentResource.CompilationItemContentResource -> {
                    contentResource.copy(ageRating = contentResource.ageRating ?: defaultRating)
                }

                // Live, on-demand channel and interactive items are kept as they are
                else -> contentResource
            }
        }
        
        // A resource that already has a rating is returned unchanged and is not tracked.
        return contentResource
    }
    
    /**
     * Adds the metadata to the JavaScript player so it can be requested when needed
     */
    private suspend fun addNextPlaylistItems(result: List<ContentResource?>?) {
        // Null means the fetch threw, so nothing is sent to the JS player.
        if (result == null) {
            LogConfigBuilder.metadataLogger().log()
            return
        }
        
        // Only nulls are removed on this path. Age rating defaults are not applied to the next
        // items.
        val playlistItems = result.filterNotNull()
        
        // This call is outside any try, so a serialisation exception goes up to the caller of
        // handleEvent.
        val accessPoliciesByContentResources = encoder.serializeContentResources(playlistItems)
        if (accessPoliciesByContentResources.isNotEmpty()) {
            val event = PlayerEvent.BeldaToPlayerEvent.AddNextPlaylistItem(
                content = playlistItems,
                serializedContent = accessPoliciesByContentResources,
            )
            store.sendEvent(event)
        } else {
            // An empty result is only logged and no AddNextPlaylistItem is sent.
            LogConfigBuilder.metadataLogger().log()
        }
    }
}
