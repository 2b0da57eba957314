/*
 * Lists the ad-related player events, such as slot requests, quartiles, stalls and errors; as a
 * PlayerEventType they can be handled together with PlayerEvent2 values.
 */
package media.playback.payload

enum class AdEvent: PlayerEventType {
  AD_SLOT_REQUESTED,
  AD_LOADED,
  AD_ROLL_EMPTY,
  AD_ROLL_START,
  AD_BEGIN,
  AD_FIRST_QUARTILE,
  AD_MIDPOINT,
  AD_THIRD_QUARTILE,
  AD_COMPLETE,
  AD_ROLL_END,
  AD_OMIT,
  AD_IMPRESSION,
  AD_ERROR,
  AD_STALL_STARTED,
  AD_STALL_ENDED,
  AD_UNFILLED,
  AD_PLAYBACK_POSITION_CHANGE,
  AD_LOADING,
  PROCEED_WITH_CONTENT,
  AD_METADATA_PREPARATION_STARTED,
  AD_METADATA_PREPARATION_ENDED,
  AD_SESSION_START_TRIGGERED,
}
