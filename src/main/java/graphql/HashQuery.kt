/*
 * Describes the Hash GraphQL query for the apollo.api client: the operation's id, its name and its
 * query text. It also holds adapters that turn the nested envelope, hash and value fields into
 * Data, Envelope and Hash and back again. Each adapter handles one level and hands the next level
 * to its child adapter, so a change to the query text needs matching changes in the data class and
 * adapter of that level.
 */
package graphql

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query
import apollo.api.b_2
import apollo.api.nullable
import apollo.api.obj
import tb.f_2
import tb.g_2

/** The user's email hash for the identity envelopes (LiveRampIdRepository): envelope.hash.value, each level nullable. */
class HashQuery : Query<HashQuery.Data> {
    override fun id(): String = "99e8b07990f54043930ef183676bfad67951c9957a35b4f2e18c6e338ab2a1dc"

    override fun name(): String = "Hash"

    override fun document(): String = "query Hash { envelope { hash { value } } }"

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    data class Data(val envelope: Envelope?) : Operation.Data

    data class Envelope(val hash: Hash?)

    data class Hash(val value: String?)

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Data {
            // This starts null, so a response without an envelope gives Data(null); if the loop
            // reads the field more than once, the last read wins.
            var envelope: Envelope? = null
            while (reader.b2(listOf("envelope")) == 0) {
                envelope = EnvelopeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return Data(envelope)
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // Writes the same single field name that fromJson reads, and the Envelope and Hash
            // adapters follow the same pattern, so each level's toJson and fromJson stay paired.
            writer.G("envelope")
            EnvelopeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.envelope)
        }
    }

    private object EnvelopeAdapter : Adapter<Envelope> {
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Envelope {
            var hash: Hash? = null
            while (reader.b2(listOf("hash")) == 0) {
                hash = HashAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return Envelope(hash)
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: Envelope) {
            writer.G("hash")
            HashAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.hash)
        }
    }

    private object HashAdapter : Adapter<Hash> {
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Hash {
            var value: String? = null
            // value is the only leaf; a response without it gives Hash(null), so a caller reading
            // data.envelope?.hash?.value must allow null at each of the three levels.
            while (reader.b2(listOf("value")) == 0) {
                value = b_2.i.fromJson(reader, customScalarAdapters)
            }
            return Hash(value)
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: Hash) {
            writer.G("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
