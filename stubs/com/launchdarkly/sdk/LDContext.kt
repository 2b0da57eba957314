package com.launchdarkly.sdk

/**
 * Stand-in for LaunchDarkly's evaluation context (the SDK is served by no registry, see README):
 * a key, the anonymous mark and the attributes the app sets.
 */
class LDContext internal constructor(
    val key: String,
    val isAnonymous: Boolean,
    val attributes: Map<String, Any>
) {
    companion object {
        @JvmStatic
        fun builder(key: String): ContextBuilder = ContextBuilder(key)
    }
}

class ContextBuilder internal constructor(private val key: String) {
    private var anonymous = false
    private val attributes = LinkedHashMap<String, Any>()

    fun anonymous(anonymous: Boolean): ContextBuilder = apply { this.anonymous = anonymous }

    fun set(name: String, value: String): ContextBuilder = apply { attributes[name] = value }

    fun set(name: String, value: Int): ContextBuilder = apply { attributes[name] = value }

    fun set(name: String, value: Double): ContextBuilder = apply { attributes[name] = value }

    fun set(name: String, value: Boolean): ContextBuilder = apply { attributes[name] = value }

    fun build(): LDContext = LDContext(key, anonymous, LinkedHashMap(attributes))
}
