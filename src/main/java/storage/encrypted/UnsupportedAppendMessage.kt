/*
 * Stateless singleton function that returns a fixed error text, passed to the logger as
 * messageBuilder.
 */
package storage.encrypted

internal class UnsupportedAppendMessage private constructor() : () -> String {

    override fun invoke(): String = "Append mode is not supported, use EncryptedBatchFileReaderWriter instead."

    companion object {
        val instance = UnsupportedAppendMessage()
    }
}
