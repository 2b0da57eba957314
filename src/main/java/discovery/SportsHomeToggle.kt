package discovery

/** Whether the sports home is switched on (the app's feature flag), read each time it is asked. */
class SportsHomeToggle(val isEnabled: () -> Boolean)
