package player.events

/**
 * A source event of the player that the tracking hub hands to its listeners (onSourceEvent): the JS
 * player's tracking events ([PlayerEvent2]), its start-up steps ([TrackingEvent]) and the ad
 * viewability events ([ViewabilityEvent]).
 */
interface PlayerEventBase
