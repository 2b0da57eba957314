package app.work

/**
 * No-Op implementation of [ClassNameResolver]
 */
internal object NoOpClassNameResolver : ClassNameResolver() {
    /**
     * Always reports no match, whatever className is given.
     */
    override fun resolve(className: String): Nothing? = null
}
