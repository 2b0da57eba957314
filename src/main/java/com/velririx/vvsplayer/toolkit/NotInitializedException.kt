package com.velririx.vvsplayer.toolkit

/**
 * Exception thrown when PlayerToolkit is not initialized
 */
class NotInitializedException : Exception("PlayerToolkit is not initialized")
