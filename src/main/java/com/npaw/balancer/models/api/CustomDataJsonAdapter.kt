/*
 * Converts CustomData to and from JSON with Moshi, passing each nested settings object to its own
 * adapter obtained from the Moshi instance. fromJson reads the five keys in any order, skips
 * unknown names and clears one mask bit per key it reads. When all five were present it calls the
 * normal constructor; otherwise it calls Kotlin's synthetic default-arguments constructor, looked
 * up once and cached in constructorRef, so absent groups take their defaults. toJson writes the
 * five keys in the same order the options list them.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import moshiutil.Util

class CustomDataJsonAdapter(moshi: Moshi) : JsonAdapter<CustomData>() {
    /**
     * Filled lazily by the first fromJson call with a key missing; volatile so a stored reference
     * is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CustomData>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("latencyProbe", "cdnBWEstimation", "bolina", "cdnTimeout", "diagnosticTool")

    private val latencyProbeSettingsAdapter: JsonAdapter<LatencyProbeSettings> =
        moshi.adapter<LatencyProbeSettings>(LatencyProbeSettings::class.java, emptySet(), "latencyProbeSettings")

    private val cdnBandwidthEstimationSettingsAdapter: JsonAdapter<CdnBandwidthEstimationSettings> =
        moshi.adapter<CdnBandwidthEstimationSettings>(
            CdnBandwidthEstimationSettings::class.java,
            emptySet(),
            "cdnBandwidthEstimationSettings"
        )

    private val bolinaSettingsAdapter: JsonAdapter<BolinaSettings> =
        moshi.adapter<BolinaSettings>(BolinaSettings::class.java, emptySet(), "bolinaSettings")

    private val cdnTimeoutSettingsAdapter: JsonAdapter<CdnTimeoutSettings> =
        moshi.adapter<CdnTimeoutSettings>(CdnTimeoutSettings::class.java, emptySet(), "cdnTimeoutSettings")

    /**
     * diagnosticTool is the only key whose JSON null is accepted rather than raising an error, so
     * this adapter's result is used as nullable.
     */
    private val nullableDiagnosticConfigSettingsAdapter: JsonAdapter<DiagnosticConfigSettings?> =
        moshi.adapter<DiagnosticConfigSettings?>(
            DiagnosticConfigSettings::class.java,
            emptySet(),
            "diagnosticConfigSettings"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CustomData").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomData {
        reader.beginObject()
        // A null here means the key has not been read yet; the mask, not these values, decides
        // which defaults apply.
        var _latencyProbe: LatencyProbeSettings? = null
        var _cdnBWEstimation: CdnBandwidthEstimationSettings? = null
        var _bolina: BolinaSettings? = null
        var _cdnTimeout: CdnTimeoutSettings? = null
        var _diagnosticTool: DiagnosticConfigSettings? = null
        // One bit per field, cleared when the field is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required group throws, and a repeated key replaces the
                    // earlier value.
                    _latencyProbe =
                        latencyProbeSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "latencyProbeSettings",
                            "latencyProbe",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    _cdnBWEstimation =
                        cdnBandwidthEstimationSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cdnBandwidthEstimationSettings",
                            "cdnBWEstimation",
                            reader
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    _bolina = bolinaSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bolinaSettings", "bolina", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    _cdnTimeout = cdnTimeoutSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnTimeoutSettings", "cdnTimeout", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    // A JSON null still clears bit 0x10, giving an explicit null, which matches
                    // the default.
                    _diagnosticTool = nullableDiagnosticConfigSettingsAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Clearing bits 1, 2, 4, 8 and 0x10 from -1 gives -32, which is reached only when every
        // key was read. That also makes the non-null casts below hold for the four required
        // groups.
        if (mask == -32) {
            return CustomData(
                latencyProbeSettings = _latencyProbe as LatencyProbeSettings,
                cdnBandwidthEstimationSettings = _cdnBWEstimation as CdnBandwidthEstimationSettings,
                bolinaSettings = _bolina as BolinaSettings,
                cdnTimeoutSettings = _cdnTimeout as CdnTimeoutSettings,
                diagnosticConfigSettings = _diagnosticTool
            )
        }
        // Some fields are missing: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<CustomData> = this.constructorRef
            ?: CustomData::class.java.getDeclaredConstructor(
                LatencyProbeSettings::class.java,
                CdnBandwidthEstimationSettings::class.java,
                BolinaSettings::class.java,
                CdnTimeoutSettings::class.java,
                DiagnosticConfigSettings::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The reflected parameter types must match CustomData's constructor, followed by the mask
        // Int and the marker. For example, JSON with only bolina leaves the mask at -5, so every
        // group except bolinaSettings takes its default and diagnosticConfigSettings becomes null.
        return localConstructor.newInstance(
            _latencyProbe,
            _cdnBWEstimation,
            _bolina,
            _cdnTimeout,
            _diagnosticTool,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomData?) {
        // A null CustomData is refused; wrap the adapter with nullSafe() to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latencyProbe")
        latencyProbeSettingsAdapter.toJson(writer, value.latencyProbeSettings)
        writer.name("cdnBWEstimation")
        cdnBandwidthEstimationSettingsAdapter.toJson(writer, value.cdnBandwidthEstimationSettings)
        writer.name("bolina")
        bolinaSettingsAdapter.toJson(writer, value.bolinaSettings)
        writer.name("cdnTimeout")
        cdnTimeoutSettingsAdapter.toJson(writer, value.cdnTimeoutSettings)
        writer.name("diagnosticTool")
        // Whether a null diagnosticConfigSettings leaves the key in the output depends on the
        // writer's serializeNulls setting.
        nullableDiagnosticConfigSettingsAdapter.toJson(writer, value.diagnosticConfigSettings)
        writer.endObject()
    }
}
