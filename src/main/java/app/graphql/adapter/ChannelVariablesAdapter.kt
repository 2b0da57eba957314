/*
 * Writes the two fields of GetEpgLivestreamsQuery into the given writer, channelCount first and
 * liveStreamFilter second, each key passed to G before its value.
 */
package app.graphql.adapter

import app.graphql.query.GetEpgLivestreamsQuery
import app.adapters.EnumValueSixteenAdapter

object ChannelVariablesAdapter {
    fun writeVariables(writer: tb.g_2, value: GetEpgLivestreamsQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) = writer.run {
        this.G("channelCount")
        pb.b_2.b.toJson(this, customScalarAdapters, value.channelCount)

        this.G("liveStreamFilter")
        EnumValueSixteenAdapter.toJson(this, customScalarAdapters, value.liveStreamFilter)

    }
}
