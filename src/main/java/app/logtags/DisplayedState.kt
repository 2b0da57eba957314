package app.logtags

/**
 * An [OverviewEvent] signaling that the overview screen has been displayed
 */
data object Displayed : OverviewEvent
