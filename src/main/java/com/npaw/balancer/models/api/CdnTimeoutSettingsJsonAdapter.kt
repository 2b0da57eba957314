/*
 * Converts CdnTimeoutSettings to and from JSON with Moshi. fromJson reads the three known keys in
 * any order, skips unknown ones and clears one bit of a mask for each key it reads. When all three
 * were read it calls the normal constructor; otherwise it calls Kotlin's synthetic
 * default-arguments constructor, found by reflection and cached, so missing fields take the class
 * defaults. toJson always writes all three keys. The JSON key apiWaitTimeMilliseconds maps to the
 * property decisionCallWaitTime.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import moshiutil.Util

class CdnTimeoutSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CdnTimeoutSettings>() {
    /**
     * Filled by the first fromJson call that lacks a key, then reused; volatile so a stored
     * reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CdnTimeoutSettings>? = null

    /**
     * The order here fixes the index selectName returns, so 0, 1 and 2 must keep matching the when
     * branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("connectTimeoutMilliseconds", "readTimeoutMilliseconds", "apiWaitTimeMilliseconds")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "connectTimeoutMilliseconds")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "decisionCallWaitTime")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CdnTimeoutSettings").append(')')
    }

    override fun fromJson(reader: JsonReader): CdnTimeoutSettings {
        // A zero left here is never used as a value: its mask bit stays set, so the constructor
        // below substitutes the default.
        var connectTimeoutMilliseconds: Int = 0
        var readTimeoutMilliseconds: Int = 0
        var decisionCallWaitTime: Long = 0L
        // One bit per field, cleared when the field is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this key throws instead of falling back to the default, and
                    // a repeated key overwrites the earlier value.
                    connectTimeoutMilliseconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectTimeoutMilliseconds", "connectTimeoutMilliseconds", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    readTimeoutMilliseconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readTimeoutMilliseconds", "readTimeoutMilliseconds", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    decisionCallWaitTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decisionCallWaitTime", "apiWaitTimeMilliseconds", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8, so this holds only when all three keys were
        // read.
        if (mask == -8) {
            return CdnTimeoutSettings(
                connectTimeoutMilliseconds = connectTimeoutMilliseconds,
                readTimeoutMilliseconds = readTimeoutMilliseconds,
                decisionCallWaitTime = decisionCallWaitTime
            )
        }
        // Some fields are missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<CdnTimeoutSettings> = this.constructorRef
            ?: CdnTimeoutSettings::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A set bit in the mask marks an argument whose default the constructor applies. For
        // example, JSON with only connectTimeoutMilliseconds leaves the mask at -2, with bits 1
        // and 2 set, so readTimeoutMilliseconds and decisionCallWaitTime get their defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            connectTimeoutMilliseconds,
            readTimeoutMilliseconds,
            decisionCallWaitTime,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CdnTimeoutSettings?) {
        // Null values are refused; callers that must write null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectTimeoutMilliseconds")
        intAdapter.toJson(writer, value.connectTimeoutMilliseconds)
        writer.name("readTimeoutMilliseconds")
        intAdapter.toJson(writer, value.readTimeoutMilliseconds)
        writer.name("apiWaitTimeMilliseconds")
        longAdapter.toJson(writer, value.decisionCallWaitTime)
        writer.endObject()
    }
}
