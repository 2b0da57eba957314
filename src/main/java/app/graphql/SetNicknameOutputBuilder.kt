/*
 * Builds a ReadOnlyAttributeMap for the SetNicknameOutput type. It sets the type name at
 * construction, and build wraps argumentsDelegate() as the result's fields.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.CustomScalarAdapters
import apollo.api.nullable
import app.adapters.StringScalarAdapter13

public class SetNicknameOutputBuilder(
    customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyAttributeMap>(customScalarAdapters) {
    private val nicknameArgs: Map<String, Any?> = argumentsDelegate()

    /**
     * The error code may be null and is read through StringScalarAdapter13.
     */
    private val errorAdapter: AdapterField<SetNicknameErrorCode?> =
        AdapterField(nullable(StringScalarAdapter13))

    init {
        setTypeName("SetNicknameOutput")
    }

    override fun build(): ReadOnlyAttributeMap =
        ReadOnlyAttributeMap(
            __fields = argumentsDelegate(),
        )
}
