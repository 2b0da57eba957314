/*
 * Keeps services keyed by class in three registries. Instances are stored as given, plain
 * factories run on every lookup, and lazy factories run once and have their result cached as an
 * instance. A started flag drives the lifecycle: start and stop notify the cached
 * AdSessionEventListener instances, and any listener registered or created while started is
 * started at once.
 */
package servicelocator

import util.AdSessionEventListener

class ServiceLocator {

    private val instances: MutableMap<Class<*>, Any?> = mutableMapOf()
    private val factories: MutableMap<Class<*>, (stack: ServiceLocator) -> Any?> = mutableMapOf()
    private val lazyFactories: MutableMap<Class<*>, (stack: ServiceLocator) -> Any?> = mutableMapOf()

    private var started: Boolean = false

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> evaluateFactory(factory: (stack: ServiceLocator) -> Any?): T {
        // A listener created while started is started here. A listener from a plain factory is
        // never stored, so stop never reaches it.
        return (factory.invoke(this) as T).apply {
            if (started && this is AdSessionEventListener) {
                start()
            }
        }
    }

    fun <T : Any> registerInstance(clazz: Class<T>, instance: T) {
        synchronized(this) {
            instances[clazz] = instance
            if (started && instance is AdSessionEventListener) {
                instance.start()
            }
        }
    }

    operator fun <T : Any> get(clazz: Class<T>): T {
        // Throws IllegalStateException naming the class when no instance, factory or lazy factory
        // yields one.
        return checkNotNull(getOrNull(clazz)) { "Instance or factory for type `${clazz.name}` doesn't exist." }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrNull(clazz: Class<T>): T? {
        synchronized(this) {
            // Lookup order is cached instance, then plain factory, then lazy factory. If a class
            // has both kinds of factory, the plain one always wins.
            val instance = instances[clazz]
            return if (instance == null) {
                factories[clazz]?.let { factory -> return evaluateFactory<T>(factory) }
                // The first lazy result moves into instances, so later lookups return that same
                // object and start and stop reach it.
                lazyFactories[clazz]?.let { factory -> return evaluateFactory<T>(factory).also { instance -> instances[clazz] = instance } }
                null
            } else {
                instance as T
            }
        }
    }

    fun <T> registerFactory(clazz: Class<T>, factory: (stack: ServiceLocator) -> T) {
        factories[clazz] = factory
    }

    fun <T> registerLazyFactory(clazz: Class<T>, factory: (stack: ServiceLocator) -> T) {
        lazyFactories[clazz] = factory
    }

    fun start() {
        synchronized(this) {
            // Repeated start calls do nothing, so no cached listener is started twice.
            if (started) return
            started = true
            instances.values
                .filterIsInstance<AdSessionEventListener>()
                .forEach { it.start() }
        }
    }

    fun stop() {
        synchronized(this) {
            // Stop without a prior start does nothing, which keeps start and stop calls paired for
            // each listener.
            if (!started) return
            started = false
            instances.values
                .filterIsInstance<AdSessionEventListener>()
                .forEach { it.stop() }
        }
    }

}
