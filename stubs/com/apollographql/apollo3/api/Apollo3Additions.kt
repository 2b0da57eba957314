// Stand-in: members that the app's code imports from com.apollographql.apollo3.api but that the served
// Apollo Kotlin 3.8.6 (the last 3.x) does not hold: BuilderFactory, CompiledArgumentDefinition and
// missingField. Written from their callers; the rest of the package is the real library.
@file:JvmName("Apollo3Additions")
package com.apollographql.apollo3.api

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.exception.JsonDataException

/** Makes a data builder bound to the app's custom scalar adapters: the app's builder factory. */
typealias BuilderFactory<T> = apollo.api.o_2<T>

/** The definition of a field argument: its name and whether it is part of the cache key. */
class CompiledArgumentDefinition(val name: String, val isKey: Boolean = false) {
    class Builder(private val name: String) {
        private var isKey = false
        fun isKey(isKey: Boolean): Builder = apply { this.isKey = isKey }
        fun build(): CompiledArgumentDefinition = CompiledArgumentDefinition(name, isKey)
    }
}

/** Fails the read of a response because a required field is absent or null. */
fun missingField(jsonReader: JsonReader, name: String): Nothing =
    throw JsonDataException("Field '$name' is missing or null at path ${jsonReader.getPath()}")
