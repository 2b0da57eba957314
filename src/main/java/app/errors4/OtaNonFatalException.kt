/*
 * Unchecked wrapper that gives a throwable a fixed message marking it as ignorable.
 */
package app.errors4

internal class OtaNonFatalException(throwable: Throwable) : RuntimeException(
    "[1000001] Non fatal Exception required for OTA feature, can be ignored." +
        " This only means that the OTA dialog has been shown.",
    throwable
)
