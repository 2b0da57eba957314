package app.graphql.adapter

import app.graphql.query.PageQuery.Compilation
import app.graphql.query.PageQuery.CompilationResult
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

/**
 * The CompilationPage branch of the page query. compilation is its only field and is required.
 */
object CompilationAdapter4 : Adapter<CompilationResult> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "compilation"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationResult {
    var compilation: Compilation? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter has no Nullable wrapper, so a value present here must be an object.
        0 -> compilation = Adapters.Obj<Compilation>(IdAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reached when the key never appears. FieldErrors reports it rather than returning CompilationResult
    // without a compilation.
    if (compilation == null) {
      FieldErrors.missingField(reader, "compilation")
    }
    return CompilationResult(
    
      compilation = compilation
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompilationResult,
  ) {
    writer.name("compilation")
    Adapters.Obj<Compilation>(IdAdapter).toJson(writer, customScalarAdapters, value.compilation)
  }
}
