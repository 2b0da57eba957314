/*
 * Holds a like control's progress, liked flag and optional call-to-action dimension.
 */
package de.ixviren.interactivity.eve.step.video.box

import de.ixviren.interactivity.eve.model.VideoBattleCtaDimensionJson

data class VideoLikeViewState(
	val progress: Int,
	val liked: Boolean,
	val cta: VideoBattleCtaDimensionJson? = null,
)
