/*
 * Image type, URL and colour list, each nullable.
 */
package app.teaser2

data class MetadataImage(val type: String?, val url: String?, val colors: List<Any?>?)
