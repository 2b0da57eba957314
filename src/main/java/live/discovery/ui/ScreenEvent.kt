package live.discovery.ui

/** An event of the live discovery screen that its view models take from their action stream. */
interface ScreenEvent
