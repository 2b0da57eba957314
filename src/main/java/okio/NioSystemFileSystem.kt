/*
 * Reads file metadata and performs atomic moves through java.nio, turning NIO attributes and
 * exceptions into FileMetadata and java.io exceptions. metadataOrNull converts the path and
 * delegates to readMetadata, which is protected so subclasses can pass an NIO path directly.
 */
package okio

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path as NioPath
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime
import okio.Path.Companion.toOkioPath

internal open class NioSystemFileSystem : JvmSystemFileSystem() {

  /**
   * A timestamp of exactly zero milliseconds is reported as null, as if the attribute were absent.
   */
  private fun FileTime.toMillisOrNull(): Long? = toMillis().takeIf { it != 0L }

  override fun metadataOrNull(path: Path): FileMetadata? {
    return readMetadata(path.toNioPath())
  }

  protected fun readMetadata(nioPath: NioPath): FileMetadata? {
    val nioAttributes = try {
      // NOFOLLOW_LINKS makes a symbolic link describe itself rather than its target, so
      // isSymbolicLink can be true. Any FileSystemException, including a missing path, makes
      // readMetadata return null.
      Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
    } catch (e: FileSystemException) {
      return null
    }

    // If this path is a symbolic link, read where it points to.
    val symlinkTarget = when {
      nioAttributes.isSymbolicLink -> Files.readSymbolicLink(nioPath)
      else -> null
    }?.toOkioPath()

    return FileMetadata(
      isRegularFile = nioAttributes.isRegularFile,
      isDirectory = nioAttributes.isDirectory,
      symlinkTarget = symlinkTarget,
      size = nioAttributes.size(),
      createdAtMillis = nioAttributes.creationTime()?.toMillisOrNull(),
      lastModifiedAtMillis = nioAttributes.lastModifiedTime()?.toMillisOrNull(),
      lastAccessedAtMillis = nioAttributes.lastAccessTime()?.toMillisOrNull()
    )
  }

  override fun atomicMove(source: Path, target: Path) {
    try {
      // REPLACE_EXISTING lets the move overwrite an existing target. A missing source surfaces as
      // FileNotFoundException, and copy options the provider rejects surface as IOException.
      Files.move(
        source.toNioPath(),
        target.toNioPath(),
        StandardCopyOption.ATOMIC_MOVE,
        StandardCopyOption.REPLACE_EXISTING
      )
    } catch (e: NoSuchFileException) {
      throw FileNotFoundException(e.message)
    } catch (e: UnsupportedOperationException) {
      throw IOException("atomic move not supported")
    }
  }

  override fun toString() = "NioSystemFileSystem"
}
