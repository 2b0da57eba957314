/*
 * Enumerates content types. Each constant carries the same string as its kotlinx.serialization
 * wire name and as its value property, so JSON and code reading value agree.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of the content.
 *
 */
@Serializable()
enum class JsContentType(val value: String) {
  @SerialName(value = "clip")
  Clip("clip"),

  @SerialName(value = "compilation")
  Compilation("compilation"),

  @SerialName(value = "extra")
  Extra("extra"),

  @SerialName(value = "interactive")
  Interactive("interactive"),

  @SerialName(value = "live")
  Live("live"),

  /**
   * The wire name is hyphenated while the constant is camel case, so decoding matches this string
   * and not the constant name.
   */
  @SerialName(value = "live-on-demand")
  LiveOnDemand("live-on-demand"),

  @SerialName(value = "movie")
  Movie("movie"),

  @SerialName(value = "series")
  Series("series"),

  @SerialName(value = "short-form")
  ShortForm("short-form"),

  @SerialName(value = "sports-match")
  SportsMatch("sports-match"),

  @SerialName(value = "trailer")
  Trailer("trailer"),

  @SerialName(value = "unknown")
  Unknown("unknown")
}
