/*
 * Zero-pads the hex object id to at least 32 characters; non-holders give an empty string.
 */
package app.common

import belleria.BelleRia
import ui.ObjectIdHolder

inline val BelleRia.formattedObjectId: String
  get() = (this as? ObjectIdHolder)?.objectId?.toString(16)?.padStart(32, padChar = '0') ?: ""
