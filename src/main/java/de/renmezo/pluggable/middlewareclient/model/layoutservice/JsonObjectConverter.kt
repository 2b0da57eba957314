package de.renmezo.pluggable.middlewareclient.model.layoutservice

/**
 * A converter that converts one object into another.
 *
 * @param R type of the object that we want to convert.
 * @param T target type.
 */
interface JsonObjectConverter<in R : Convertible<T>, T> {
    /**
     * Takes [json] and converts it into an object of the target type.
     */
    fun convert(json: R): T
}
