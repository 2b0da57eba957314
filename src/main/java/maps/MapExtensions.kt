package maps

/** The entries whose value is not null (SportTypeDetailFragment's screen extras: a missing title is left out). */
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    buildMap { this@filterNotNullValues.forEach { (key, value) -> if (value != null) put(key, value) } }
