// Stand-in for the Datadog Android SDK's RUM ResourceEvent (minified yh.d_2), wrapping
// com.datadog.android.rum.model.ResourceEvent.
package yh

import com.datadog.android.rum.model.ResourceEvent

class d_2(val event: ResourceEvent) {
    fun e(): Resource = Resource(event.resource)

    class Resource(private val resource: ResourceEvent.Resource) {
        fun a(): ResourceEvent.ResourceType? = resource.type

        fun b(): String = resource.url
    }

    object l0_2 {
        val IMAGE = ResourceEvent.ResourceType.IMAGE
    }
}
