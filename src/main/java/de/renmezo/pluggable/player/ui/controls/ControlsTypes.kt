package de.renmezo.pluggable.player.ui.controls

import app.teaser2.VasId

/** On-demand streams (VOD and ODC) get the overlay controls: seek bar, play/pause, fullscreen. */
internal fun VasId.usesOverlayControls(): Boolean = isVodOrOdc

/** VOD streams get the VOD controls. */
internal fun VasId.usesBrariTix(): Boolean = isVod
