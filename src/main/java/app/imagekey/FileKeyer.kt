package app.imagekey

import app.imageloader.FilePaths
import app.imageloader.StreamFormatPayload
import app.imagerequest.Options
import app.imagerequest.OptionsChecks
import app.util.DataTypes
import okio.Path.Companion.toPath

/** [Keyer] for file data, keyed together with the metadata of the file. */
internal class FileKeyer : Keyer<StreamFormatPayload> {

    override fun key(data: StreamFormatPayload, options: Options): String? {
        if (!DataTypes.isFile(data)) return null
        if (!OptionsChecks.fileKeyEnabled(options)) return null
        // The file size and last-modified time are appended, so a changed file gets a new key; a
        // file of 2048 bytes last modified at 1000 ms keys as "<data>-2048-1000".
        return FilePaths.path(data)
            ?.toPath()
            ?.let(options.fileSystem()::metadata)
            ?.let { metadata -> "$data-${metadata.size}-${metadata.lastModifiedAtMillis}" }
    }
}
