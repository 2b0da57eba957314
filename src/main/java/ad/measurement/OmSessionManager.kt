/*
 * Turns player, ad and view callbacks into AdSessionAction values and hands each one to the
 * AdSessionHandler. An ad begin event that carries verification data attaches all stored
 * obstruction views and then starts a session. Completion, error, content stop and player stop or
 * destroy paths detach the obstructions and stop the session, but only while the handler reports
 * it is active. Obstruction entries stay in one set across sessions, so views registered before or
 * between ads are attached again at the next ad begin.
 */
package ad.measurement

import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import ad.measurement2.AdSessionAction
import ad.measurement2.AdSessionAction.AddFriendlyObstruction
import ad.measurement2.AdSessionAction.ClearAdSurface
import ad.measurement2.AdSessionAction.Close
import ad.measurement2.AdSessionAction.Collapse
import ad.measurement2.AdSessionAction.Complete
import ad.measurement2.AdSessionAction.Finish
import ad.measurement2.AdSessionAction.PlayerStateChange
import ad.measurement2.AdSessionAction.RemoveFriendlyObstruction
import ad.measurement2.AdSessionAction.Resume
import ad.measurement2.AdSessionAction.StartSession
import ad.measurement2.AdSessionAction.StopSession
import ad.measurement2.AdSessionAction.UpdateAdSurface
import ad.measurement2.AdSessionHandler
import ad.measurement2.RollType
import ad.measurement2.VerificationScriptResource
import ad.measurement2.openMeasurement
import ads4.AdVerification2
import app.player.tracking.PlayerUiListener
import asset.model.PlayerAction
import asset.model.PlayerEvent2
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.MediaType2
import media.playback.payload.PlayerEvent2 as PlaybackEvent

class OmSessionManager(private val omManager: AdSessionHandler) : PlayerTrackerDelegate, PlayerUiListener {
  private val logger by openMeasurement()
  /**
   * Holds the registered obstruction views between sessions; the custom equals keeps the same view
   * instance under the same parent from being stored twice.
   */
  private val obstructions = mutableSetOf<ObstructionEntry>()

  /**
   * Pairs a view with the ViewGroup that was its parent when the entry was built; the parent is
   * read once, so moving the view to another parent later is not reflected here.
   */
  private inner class ObstructionEntry(private val view: View) {
    private val parentGroup: ViewGroup? = view.parent as? ViewGroup

    fun matchesView(other: View) = view === other

    // Reports both the view and its stored parent as removed, then drops every entry holding this
    // same view instance, even entries with a different parent, so callers that loop over the set
    // must loop over a copy.
    fun detach() {
      // Perform obstruction removal
      dispatch(RemoveFriendlyObstruction(view))

      parentGroup?.let { dispatch(RemoveFriendlyObstruction(it)) }

      // Remove from obstructions set
      obstructions.removeAll { it.matchesView(view) }
    }

    // Only reports the obstructions and leaves the set alone; callers decide whether the entry is
    // stored.
    fun attach() {
      // Perform obstruction addition
      dispatch(AddFriendlyObstruction(view))

      parentGroup?.let { dispatch(AddFriendlyObstruction(it)) }
    }

    // Both checks are by identity, so one view seen under two different parents produces two
    // distinct entries.
    override fun equals(other: Any?): Boolean = if (other is ObstructionEntry) {
      view === other.view && parentGroup === other.parentGroup
    } else {
      false
    }

    override fun hashCode(): Int {
      var result = view.hashCode()
      // A missing parent adds 0, and identical instances always give identical hashes, which keeps
      // hashing consistent with equals.
      result = (result * 31) + (parentGroup?.hashCode() ?: 0)
      return result
    }
  }

  private fun dispatch(action: AdSessionAction) = omManager.handleAction(action)

  /**
   * A missing javascript resource or missing parameters become null url or params rather than
   * failing.
   */
  private fun mapVerification(adVerification: AdVerification2) = VerificationScriptResource(
    vendorKey = adVerification.vendor,
    url = adVerification.javascriptResource?.value,
    params = adVerification.verificationParameters?.value,
  )

  private fun handleAdBegin(payload: MediaEventPayload) {
    // If the payload has no ad info, metadata or verification list, the method returns here, with
    // no obstructions attached and no session started.
    val adVerifications = payload.adInfoPayload?.adMetadata?.adVerifications ?: return
    // The predicate always returns true, so all() visits every entry and works as a forEach.
    obstructions.all {
      it.attach()
      true
    }

    // A null duration stays null and is passed through to StartSession.
    val duration = payload.playerInfoPayload.duration?.toFloat()
    val resources = adVerifications.map { mapVerification(it) }
    val volume = payload.playerInfoPayload.playerVolume ?: 1f
    // If breakType is missing, or RollType.fromValue returns null for it, the session is started
    // as PREROLL.
    val rollType =
      RollType.fromValue(
        payload.adInfoPayload?.adLoad
          ?.breakType
          ?.value,
      ) ?: RollType.PREROLL

    // The action is logged and then dispatched, so the log shows exactly the object that was sent.
    StartSession(duration, rollType, volume, resources).also {
      logger.activeSink()?.logWarning(null) {
        "[ON_AD_BEGIN] ad begin event received, sending start session action: $it"
      }
      dispatch(it)
    }
  }
  // End the ad session with optional completion handling

  private fun stopSession(isAdCompleted: Boolean) {
    // When the handler is inactive, only this log runs and neither obstructions nor the handler
    // are touched.
    logger.activeSink()?.logWarning(null) { "[STOP_SESSION] Received request (${omManager.isActive})" }
    if (omManager.isActive) {
      // detach() removes entries from the set, so iterate over a snapshot
      val entries = obstructions.toList()
      entries.forEach {
        it.detach()
      }
      obstructions.addAll(entries)
      // Obstructions are detached before the stop is sent. The set keeps its entries, so the
      // next ad begin attaches them again.
      dispatch(StopSession(isAdCompleted))
      logger.activeSink()?.logWarning(null) { "[STOP_SESSION] (${omManager.isActive})" }
    }
  }

  override fun onReady() {
    logger.activeSink()?.logWarning(null) { "[CLICKED_THROUGH] Ad clicked through" }
    dispatch(Complete)
  }

  override fun onPlayerEvent(event: AdEvent, payload: MediaEventPayload) {
    when (event) {
      AdEvent.AD_BEGIN -> handleAdBegin(payload)
      AdEvent.AD_THIRD_QUARTILE -> dispatch(Close)
      AdEvent.AD_OMIT -> dispatch(Collapse)
      AdEvent.AD_FIRST_QUARTILE -> dispatch(Resume)
      AdEvent.AD_STALL_STARTED -> dispatch(AdSessionAction.Pause)
      AdEvent.AD_STALL_ENDED -> dispatch(AdSessionAction.Skip)
      AdEvent.AD_MIDPOINT -> dispatch(Finish)
      AdEvent.AD_COMPLETE -> stopSession(true)
      AdEvent.AD_ERROR -> stopSession(false)
      AdEvent.AD_ROLL_END -> stopSession(true)
      AdEvent.AD_ROLL_START,
      AdEvent.AD_IMPRESSION,
      AdEvent.AD_LOADED,
      AdEvent.AD_SLOT_REQUESTED,
      AdEvent.AD_ROLL_EMPTY,
      AdEvent.AD_UNFILLED,
      AdEvent.AD_PLAYBACK_POSITION_CHANGE,
      AdEvent.PROCEED_WITH_CONTENT,
      AdEvent.AD_LOADING,
      AdEvent.AD_METADATA_PREPARATION_STARTED,
      AdEvent.AD_METADATA_PREPARATION_ENDED,
      AdEvent.AD_SESSION_START_TRIGGERED,
      -> Unit
    }
  }

  override fun onViewAttached(view: View) {
    ObstructionEntry(view).let {
      // add returns false for an equal entry, so repeated calls do not re-attach; a view added
      // while no session is active is only stored and gets attached at the next ad begin.
      if (obstructions.add(it) && omManager.isActive) {
        logger.activeSink()?.logWarning(null) { "[ADD_OBSTRUCTION] Adding obstruction, view = $view" }
        it.attach()
      }
    }
  }

  override fun onEvent(event: PlayerEvent2) {
    super.onEvent(event)
  }

  override fun onFullScreenChanged(isFullScreen: Boolean) {
    val state = if (isFullScreen) ad.measurement2.PlayerState.FULLSCREEN else ad.measurement2.PlayerState.NORMAL
    logger.activeSink()?.logWarning(null) { "[SET_FULLSCREEN] updating fullscreen to $state" }
    dispatch(PlayerStateChange(playerState = state))
  }

  override fun onViewDetached(view: View?) {
    logger.activeSink()?.logWarning(null) { "[SET_ADD_SURFACE] Setting add surface, view = $view" }
    // A null view clears the ad surface; any other view replaces it.
    dispatch(if (view == null) ClearAdSurface else UpdateAdSurface(view))
  }

  override fun onViewState(state: PlayerPlaybackState) {
    super.onViewState(state)
  }

  override fun onViewRemoved(view: View) {
    // Only the first matching entry is used, but its detach removes all entries for that view from
    // the set.
    synchronized(obstructions) {
      logger.activeSink()?.logWarning(null) { "[REMOVE_OBSTRUCTION] Removing obstruction" }
      obstructions.find { it.matchesView(view) }?.let {
        it.detach()
      }
    }
  }

  override fun onPlayerState(state: PlayerState) {
    super.onPlayerState(state)
  }

  override fun onAction(action: PlayerAction) {
    // Only Destroy and Stop end the session, and both report the ad as not completed.
    if (action == PlayerAction.Destroy || action == PlayerAction.Stop) {
      logger.activeSink()?.logWarning(null) { "[ON_PLAYER_ACTION] $action action received, stopping ad session" }
      stopSession(false)
    }
  }

  override fun onExoPlayerChanged(player: ExoPlayer) {
    super.onExoPlayerChanged(player)
  }

  override fun onContentEvent(event: PlaybackEvent, payload: MediaEventPayload) {
    // Pause and resume are forwarded only during ad media, while volume changes go through for any
    // media type, with a missing volume sent as 1f.
    val isAd = payload.playerInfoPayload.mediaType == MediaType2.AD
    when (event) {
      PlaybackEvent.PAUSE -> if (isAd) dispatch(AdSessionAction.Mute)
      PlaybackEvent.RESUME -> if (isAd) dispatch(AdSessionAction.Unmute)
      PlaybackEvent.VOLUME_CHANGE -> dispatch(AdSessionAction.SetVolume(payload.playerInfoPayload.playerVolume ?: 1f))
      PlaybackEvent.STOP -> stopSession(false)
      else -> Unit
    }
  }
}
