package trackingutils

/** Tracking properties without the ones that have no value. */
fun toTrackingData(values: Map<String, Any?>): Map<String, Any> =
    values.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
