/*
 * Base for named tracking events: subclasses supply the name, and callers add only non-null
 * properties to a concurrent map.
 */
package de.renmezo.tracking.event

import java.util.concurrent.ConcurrentHashMap

abstract class BaseTrackingEvent {

    protected val properties = ConcurrentHashMap<String, Any>()

    abstract fun getName(): String

    fun addPropertyIfExists(prop: Any?, trackingKey: String) {
        if (prop != null) {
            properties[trackingKey] = prop
        }
    }

    fun putAllIfNotNull(
        vararg pairs: Pair<String, Any?>
    ) {
        // Each pair's first element is the map key and the second is its value; pairs with a null
        // value are skipped.
        for ((prop, key) in pairs) {
            if (key != null) {
                properties[prop] = key
            }
        }
    }
    open fun toProperties(): Map<String, Any> = properties

    override fun toString(): String = "${getName()} $properties"
}
