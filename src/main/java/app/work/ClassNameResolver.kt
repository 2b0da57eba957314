package app.work

/** Resolves a class name to what it stands for, or null when it knows no such class. */
abstract class ClassNameResolver {
    abstract fun resolve(className: String): Any?
}
