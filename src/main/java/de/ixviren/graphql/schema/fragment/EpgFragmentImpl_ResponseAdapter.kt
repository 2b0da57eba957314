/*
 * Converts the JSON of an EPG entry between a JsonReader or JsonWriter and AppEpgFragment, with
 * nested adapters for its image list and its optional livestream. EpgFragment drives the read: it
 * sends each known key to a scalar or child adapter, collects the values in local nullable
 * variables, then checks the required fields and builds the object. Image reads each list element.
 * Livestream runs through a buffered object adapter so it can read the same JSON twice, once for
 * its __typename and once for LivestreamFragment. The toJson methods write the same keys in the
 * same order, using the same child adapters.
 */
package de.ixviren.graphql.schema.fragment

import app.adapters.ImageTypeAdapter
import app.graphql.ImageType
import app.graphql.TimestampType
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import apollo.json.JsonReader
import apollo.json.JsonWriter
import de.ixviren.graphql.schema.fragment.EpgFragment as AppEpgFragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncompleteDestructuring",
    "MemberVisibilityCanBePrivate", "RedundantCompanionReference", "PackageDirectoryMismatch", 
    "unused", "USELESS_CAST", "unchecked_cast", "UNCHECKED_CAST")
public object EpgFragmentImpl_ResponseAdapter {
  public object EpgFragment : Adapter<AppEpgFragment> {
    /**
     * The position of each name is the index that selectName returns and the when branch that
     * handles it, so "title" gives 4; reordering this list without renumbering the branches would
     * send values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "startDate",
      "endDate",
      "images",
      "title",
      "secondaryTitle",
      "livestream"
    )

    /**
     * Fields are read in whatever order they arrive, and the loop ends when selectName returns an
     * index outside 0..6. Only id, startDate, endDate, images and title are checked afterwards, so
     * secondaryTitle and livestream stay null when they are absent.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppEpgFragment {
      var id: String? = null
      var startDate: Long? = null
      var endDate: Long? = null
      var images: List<AppEpgFragment.Image>? = null
      var title: String? = null
      var secondaryTitle: String? = null
      var livestream: AppEpgFragment.Livestream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Timestamps go through whatever Long adapter is registered in customScalarAdapters for
          // TimestampType.type, so the JSON form of a date depends on that registration, not on
          // this class.
          1 -> startDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
          2 -> endDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
          // Each list element is read with the Image adapter unbuffered, which works because Image
          // never rewinds the reader.
          3 -> images = Adapters.list(Adapters.obj(Image, false)).fromJson(reader, customScalarAdapters)
          4 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> secondaryTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffering is turned on here because Livestream.fromJson rewinds the reader; a JSON
          // null gives a null livestream without calling Livestream at all.
          6 -> livestream = Adapters.nullable(Adapters.obj(Livestream, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The adapters for these fields return non-null values, so a null here means the key never
      // appeared in the object.
      if (id == null) {
        missingField(reader, "id")
      }
      if (startDate == null) {
        missingField(reader, "startDate")
      }
      if (endDate == null) {
        missingField(reader, "endDate")
      }
      if (images == null) {
        missingField(reader, "images")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      return AppEpgFragment(
        id = id,
        startDate = startDate,
        endDate = endDate,
        images = images,
        title = title,
        secondaryTitle = secondaryTitle,
        livestream = livestream
      )
    }

    /**
     * Writes the seven keys in RESPONSE_NAMES order into an object that the caller has already
     * opened, such as the one Adapters.obj opens; secondaryTitle and livestream may be written as
     * JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppEpgFragment
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("images")
      Adapters.list(Adapters.nullable(Adapters.obj(Image, false))).toJson(writer,
          customScalarAdapters, value.images)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("secondaryTitle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryTitle)
      writer.name("livestream")
      Adapters.nullable(Adapters.obj(Livestream, true)).toJson(writer, customScalarAdapters,
          value.livestream)
    }
  }

  /**
   * Reads one element of the images list. All four keys are required, and type is turned into an
   * ImageType by ImageTypeAdapter rather than kept as a string.
   */
  public object Image : Adapter<AppEpgFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "url",
      "lightAccentColor",
      "darkAccentColor"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AppEpgFragment.Image {
      var type: ImageType? = null
      var url: String? = null
      var lightAccentColor: String? = null
      var darkAccentColor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lightAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> darkAccentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (type == null) {
        missingField(reader, "type")
      }
      if (url == null) {
        missingField(reader, "url")
      }
      if (lightAccentColor == null) {
        missingField(reader, "lightAccentColor")
      }
      if (darkAccentColor == null) {
        missingField(reader, "darkAccentColor")
      }
      return AppEpgFragment.Image(
        type = type,
        url = url,
        lightAccentColor = lightAccentColor,
        darkAccentColor = darkAccentColor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppEpgFragment.Image
    ) {
      writer.name("type")
      ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("lightAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lightAccentColor)
      writer.name("darkAccentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.darkAccentColor)
    }
  }

  /**
   * Reads the livestream object in two passes: the first pass picks up only __typename, and after
   * the rewind LivestreamFragment reads the whole object, with its result kept as
   * livestreamFragment.
   */
  public object Livestream : Adapter<AppEpgFragment.Livestream> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AppEpgFragment.Livestream {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the buffered object again for the fragment spread
      reader.rewind()
      val `result` =
          LivestreamFragmentImpl_ResponseAdapter.LivestreamFragment.fromJson(reader,
          customScalarAdapters)

      // This check runs after the second pass, so a missing __typename is reported only once
      // LivestreamFragment has finished reading the object.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return AppEpgFragment.Livestream(
        __typename = __typename,
        livestreamFragment = result
      )
    }

    /**
     * Writes __typename and then the LivestreamFragment fields into the same JSON object, so the
     * fragment's keys sit beside __typename rather than under a nested key.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppEpgFragment.Livestream
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LivestreamFragmentImpl_ResponseAdapter.LivestreamFragment.toJson(writer, customScalarAdapters,
          value.livestreamFragment)
    }
  }
}
