/*
 * Converts the movie watch-next entry of SingleBlockQuery between JSON and MovieWatchNext. It has
 * four optional fields: a label, two access flags and a nested asset. The JSON keys
 * isSubscriptionRequired and isRegistrationRequired map to the properties subscriptionRequired and
 * registrationRequired in both directions.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object AssetLicenseAdapter : Adapter<SingleBlockQuery.MovieWatchNext> {
    private val KEYS = listOf("label","isSubscriptionRequired","isRegistrationRequired","asset")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.MovieWatchNext {
        var label: String? = null
        var isSubscriptionRequired: Boolean? = null
        var isRegistrationRequired: Boolean? = null
        var asset: SingleBlockQuery.MovieAsset? = null
        // Every field uses a nullable adapter, so a key that is absent or JSON null just leaves
        // its variable null and needs no missingField check. An object with none of the keys gives
        // a MovieWatchNext of four nulls.
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isSubscriptionRequired = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> isRegistrationRequired = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The true flag asks Obj to buffer the asset object, which an inner adapter that
                // rewinds the reader relies on, as the fragment adapters in this package do.
                3 -> asset = Adapters.Nullable(Adapters.Obj(MovieItemAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return SingleBlockQuery.MovieWatchNext(
        label = label,
        subscriptionRequired = isSubscriptionRequired,
        registrationRequired = isRegistrationRequired,
        asset = asset
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.MovieWatchNext) {
        writer.name("label")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("isSubscriptionRequired")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.subscriptionRequired)
        writer.name("isRegistrationRequired")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.registrationRequired)
        writer.name("asset")
        Adapters.Nullable(Adapters.Obj(MovieItemAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
