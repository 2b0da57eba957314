package app.analytics

/**
 * A named analytics event. Subclasses fill its properties in their init blocks through
 * [addProperty]; a null value is kept, so an absent field is sent as null. Adding a key again
 * replaces its value, and the map keeps the order in which keys were first added.
 */
abstract class AnalyticsEvent(val name: String) {
    private val propertyMap = LinkedHashMap<String, Any?>()

    val properties: Map<String, Any?>
        get() = propertyMap

    protected fun addProperty(key: String, v: Any?) {
        propertyMap[key] = v
    }

    fun putProperty(key: String, value: Any?) = addProperty(key, value)

    protected fun h(key: String, v: Any?) = addProperty(key, v)

    override fun toString(): String = "${javaClass.simpleName}(name='$name', properties=$properties)"
}
