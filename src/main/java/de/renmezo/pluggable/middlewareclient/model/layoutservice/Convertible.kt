package de.renmezo.pluggable.middlewareclient.model.layoutservice

/**
 * Makes it possible for an object to declare that it can be converted to another type.
 */
interface Convertible<T> {
    /**
     * Converts this object into another.
     */
    fun convert(): T
}
