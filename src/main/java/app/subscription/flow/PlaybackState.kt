package app.subscription.flow

/**
 * An action sent to the subscription flow presenter (screen started or stopped, buttons clicked).
 */
interface PlaybackState
