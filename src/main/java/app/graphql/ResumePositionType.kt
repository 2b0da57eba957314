/*
 * Exposes the ResumePosition schema type and a factory for ResumePositionQuery builders.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class ResumePositionType {
  public companion object : BuilderFactory<ResumePositionQuery> {
    /** The schema type, under the name most callers read. */
    val type get() = resumePositionType
    public val resumePositionType: CompiledObjectType =
        CompiledObjectType.Builder("ResumePosition").build()

    public override fun newBuilder(customScalarAdapters: CustomScalarAdapters): ResumePositionQuery =
        ResumePositionQuery(customScalarAdapters)
  }
}
