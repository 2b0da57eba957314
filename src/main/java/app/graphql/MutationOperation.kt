/*
 * Companion factory for the Mutation root: fromResponse returns a new MutationQuery for the given
 * scalar adapters, and operation is a bare Mutation object type. The private fields are argument
 * descriptors, each built from a name alone. Several names recur, and each occurrence is a
 * separate build() call, so descriptors with the same name are distinct objects told apart only by
 * their field names.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class MutationOperation {
    companion object : BuilderFactory<MutationQuery> {
        /**
         * This shares the name key with key2Variable; the numeric suffix in the field name is what
         * tells them apart.
         */
        private val keyVariable = CompiledArgument.Builder("key").build()
        private val valueVariable = CompiledArgument.Builder("value").build()
        private val key2Variable = CompiledArgument.Builder("key").build()
        private val isSubscribedVariable = CompiledArgument.Builder("isSubscribed").build()
        private val isNativeFlowVariable = CompiledArgument.Builder("isNativeFlow").build()
        private val sessionIdVariable = CompiledArgument.Builder("sessionId").build()
        private val pinVariable = CompiledArgument.Builder("pin").build()
        /**
         * assetId is built three times, here and in the two fields that follow.
         */
        private val assetIdVariable = CompiledArgument.Builder("assetId").build()
        private val assetId2Variable = CompiledArgument.Builder("assetId").build()
        private val assetId3Variable = CompiledArgument.Builder("assetId").build()
        private val positionVariable = CompiledArgument.Builder("position").build()
        private val inputVariable = CompiledArgument.Builder("input").build()
        /**
         * productVariantId recurs twice further down, as productVariantId2Variable and
         * productVariantId3Variable.
         */
        private val productVariantIdVariable =
                CompiledArgument.Builder("productVariantId").build()
        private val couponCodeVariable = CompiledArgument.Builder("couponCode").build()
        private val productVariantId2Variable =
                CompiledArgument.Builder("productVariantId").build()
        private val firstNameVariable = CompiledArgument.Builder("firstName").build()
        private val lastNameVariable = CompiledArgument.Builder("lastName").build()
        /**
         * couponCode appears three times in all, spread across the list rather than grouped.
         */
        private val couponCode2Variable = CompiledArgument.Builder("couponCode").build()
        private val providerVariable = CompiledArgument.Builder("provider").build()
        private val receiptVariable = CompiledArgument.Builder("receipt").build()
        private val reattemptVariable = CompiledArgument.Builder("reattempt").build()
        private val providerUserIdVariable = CompiledArgument.Builder("providerUserId").build()
        private val productVariantId3Variable =
                CompiledArgument.Builder("productVariantId").build()
        private val storeProductIdVariable = CompiledArgument.Builder("storeProductId").build()
        private val profileVariable = CompiledArgument.Builder("profile").build()
        /**
         * sportsIds appears three times in a row, each time as its own descriptor.
         */
        private val sportsIdsVariable = CompiledArgument.Builder("sportsIds").build()
        private val sportsIds2Variable = CompiledArgument.Builder("sportsIds").build()
        private val sportsIds3Variable = CompiledArgument.Builder("sportsIds").build()
        /**
         * Across the next few fields, id is built three times and ids twice, interleaved rather
         * than grouped.
         */
        private val idVariable = CompiledArgument.Builder("id").build()
        private val id2Variable = CompiledArgument.Builder("id").build()
        private val idsVariable = CompiledArgument.Builder("ids").build()
        private val ids2Variable = CompiledArgument.Builder("ids").build()
        private val id3Variable = CompiledArgument.Builder("id").build()
        private val input2Variable = CompiledArgument.Builder("input").build()
        private val userPreferencesVariable =
                CompiledArgument.Builder("userPreferences").build()
        private val orderVariable = CompiledArgument.Builder("order").build()
        private val couponCode3Variable = CompiledArgument.Builder("couponCode").build()
        /**
         * Only the name is set on this object type, with no possible types or arguments attached.
         */
        val operation: CompiledObjectType = CompiledObjectType.Builder("Mutation").build()
        /**
         * Each call returns a new MutationQuery bound to the given adapters.
         */
        override fun fromResponse(customScalarAdapters: CustomScalarAdapters): MutationQuery {
            return MutationQuery(customScalarAdapters)
        }
    }
}
