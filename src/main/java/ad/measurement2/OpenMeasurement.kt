package ad.measurement2

import app.logging.loggerFor

/**
 * Returns a logger tagged "OpenMeasurement", calling loggerFor anew on each call.
 */
fun openMeasurement() = loggerFor(tag = "OpenMeasurement")
