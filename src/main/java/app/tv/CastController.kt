package app.tv

/**
 * Cast controls of the TV UI; the TV UI plugin registers it with the controls' service locator, so
 * it is looked up only on TV devices.
 */
interface CastController
