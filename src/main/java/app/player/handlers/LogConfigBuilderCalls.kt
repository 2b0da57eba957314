package app.player.handlers

import app.core.app.LogConfigBuilder

// The handlers end their log chains on LogConfigBuilder with these calls; like every other member
// of LogConfigBuilder they do nothing.

fun LogConfigBuilder.debug() {}

fun LogConfigBuilder.flush() {}

fun LogConfigBuilder.message() {}
