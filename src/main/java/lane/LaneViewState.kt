package lane

import epg.model.Lane

/**
 * The state a single-item lane view (the start-personalisation lane) is bound to: the lane as the
 * page delivers it, whose headline, personalisation info and target link the view shows.
 */
data class LaneViewState(val content: Lane)
