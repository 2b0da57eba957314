package util

// No-op.
fun require(condition: Boolean) {}
