// Stand-in for the open-source licence list library (AboutLibraries 8, minified aw.c_2 = Libs, aw.d_2 = LibsBuilder),
// which no registry serves on this machine. It reads the library definitions the way that library keeps them in
// string resources: a string field "define_<id>" (or "define_int_<id>") names a library <id>, whose texts are
// "library_<id>_libraryName/_libraryVersion/_libraryWebsite/_libraryDescription/_licenseId", and a licence <lic> has
// "license_<lic>_licenseWebsite/_licenseShortDescription". Only the members LicencesContentBuilder calls.
package aw

import android.content.Context
import java.lang.reflect.Field

/** LibsBuilder: a = the string fields to read, b = libraries always listed, c = libraries left out, d = auto-detect. */
class d_2 {
    @JvmField var a: Array<Field> = emptyArray()
    @JvmField var b: Array<String> = emptyArray()
    @JvmField var c: Array<String> = emptyArray()
    @JvmField var d: Boolean = true

    /** withAutoDetect */
    fun a(autoDetect: Boolean) = apply { d = autoDetect }

    /** withLibraries */
    fun b(vararg libraries: String) = apply { b = arrayOf(*libraries) }

    /** withExcludedLibraries */
    fun e(vararg libraries: String) = apply { c = arrayOf(*libraries) }

    /** withFields */
    fun d(fields: Array<Field>) = apply { a = fields }
}

/** Libs: the libraries defined in the given string fields. */
class c_2(context: Context, fields: Array<Field>) {
    /** A licence: d = short description, e = website. */
    class License(private val shortDescription: String?, private val website: String?) {
        fun d(): String? = shortDescription
        fun e(): String? = website
    }

    /** A library: h = name, i = version, n = website, g = description, p = licence. */
    class Library(
        val id: String,
        private val name: String,
        private val version: String,
        private val website: String,
        private val description: String,
        private val license: License?,
    ) {
        fun h(): String = name
        fun i(): String = version
        fun n(): String = website
        fun g(): String = description
        fun p(): License? = license
    }

    private val stringNames: Set<String> = fields.map { it.name }.toSet()

    private val definedIds: List<String> = stringNames
        .filter { it.startsWith(DEFINE) }
        .map { it.removePrefix(DEFINE_INT).removePrefix(DEFINE) }

    /**
     * prepareLibraries: with auto-detect every defined library, else only [internal] ones; [excluded] ones are left
     * out; sorted by name when [sort] is set.
     */
    fun r(
        context: Context,
        internal: Array<String>,
        excluded: Array<String>,
        autoDetect: Boolean,
        checkCachedDetection: Boolean,
        sort: Boolean,
    ): List<Library>? {
        val ids = (if (autoDetect) definedIds + internal else internal.toList()).distinct() - excluded.toSet()
        val libraries = ids.mapNotNull { read(context, it) }
        return if (sort) libraries.sortedBy { it.h().lowercase() } else libraries
    }

    private fun read(context: Context, id: String): Library? {
        val name = text(context, "library_${id}_libraryName") ?: return null
        val licenseId = text(context, "library_${id}_licenseId")
        val license = licenseId?.let {
            License(text(context, "license_${it}_licenseShortDescription"), text(context, "license_${it}_licenseWebsite"))
        }
        return Library(
            id,
            name,
            text(context, "library_${id}_libraryVersion").orEmpty(),
            text(context, "library_${id}_libraryWebsite").orEmpty(),
            text(context, "library_${id}_libraryDescription").orEmpty(),
            license,
        )
    }

    private fun text(context: Context, name: String): String? {
        if (name !in stringNames) return null
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        return if (resId == 0) null else context.getString(resId)
    }

    private companion object {
        const val DEFINE = "define_"
        const val DEFINE_INT = "define_int_"
    }
}
