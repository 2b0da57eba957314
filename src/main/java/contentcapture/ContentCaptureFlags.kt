/*
 * Shared capture switch, true by default; only the companion can change it.
 */
package contentcapture

interface ContentCaptureFlags {
    companion object DefaultFlags {
        var isEnabled: Boolean = true
            private set
    }
}
