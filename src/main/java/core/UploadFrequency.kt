package core

/** How often collected data is uploaded: the base step of the upload intervals, in milliseconds. */
fun interface UploadFrequency {
    fun stepMs(): Long
}
