/*
 * Exposes the EpgEvent schema type and a factory for EpgEventData builders, both held by the
 * companion object.
 */
package app.graphql

import com.apollographql.apollo3.api.BuilderFactory
import apollo.api.CustomScalarAdapters
import apollo.api.ObjectType

public class EpgEventType {
  public companion object : BuilderFactory<EpgEventData> {
    public override fun newBuilder(customScalarAdapters: CustomScalarAdapters): EpgEventData =
        EpgEventData(customScalarAdapters)

    /**
     * Java code calls this as typeOf(). It returns type, which is set when the companion is
     * initialized.
     */
    @JvmName("typeOf") public fun getType(): ObjectType = type

    val type: ObjectType = ObjectType.Builder("EpgEvent").build()
  }
}
