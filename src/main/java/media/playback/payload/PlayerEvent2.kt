/*
 * Lists player lifecycle, playback, volume and source-loading events; it shares the sealed
 * PlayerEventType with AdEvent, so either kind of value fits where that type is expected.
 */
package media.playback.payload

enum class PlayerEvent2: PlayerEventType {
  LIFECYCLE_CREATE,
  LIFECYCLE_START,
  STOP,
  CONTENT_SWITCH,
  CONTENT_COMPLETE,
  CONTENT_BEGIN,
  STALL_STARTED,
  STALL_ENDED,
  PAUSE,
  RESUME,
  ERROR,
  POSITION_CHANGE,
  VOLUME_CHANGE,
  VIDEO_SOURCE_LOAD_STARTED,
  VIDEO_SOURCE_LOADED,
}
