package playback2

import android.app.PictureInPictureParams

/**
 * The picture-in-picture parameters the screen hands on when it enters picture-in-picture
 * (PlayerUiEvent.EnterPip, PlaybackInputData.paramsHolder); AndroidPipController wraps what its
 * builder gives.
 */
data class PipParams(val params: PictureInPictureParams.Builder)
