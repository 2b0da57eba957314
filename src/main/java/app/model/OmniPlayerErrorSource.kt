/*
 * A singleton error-source marker; as a data object it gets value equality and a readable
 * toString.
 */
package app.model

import player.error.ErrorSource

data object OmniPlayerErrorSource : ErrorSource
