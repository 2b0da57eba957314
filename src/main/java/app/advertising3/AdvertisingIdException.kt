/*
 * Raised when no hardware address yields an advertising ID; carries no message.
 */
package app.advertising3

class AdvertisingIdException : Exception()
