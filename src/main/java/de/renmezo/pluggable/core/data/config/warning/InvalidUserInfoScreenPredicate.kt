/*
 * Non-fatal error type reported when a version predicate entry cannot be parsed.
 */
package de.renmezo.pluggable.core.data.config.warning

import reporting.NonFatal

internal class InvalidUserInfoScreenPredicate(message: String) :
    NonFatal.Generic(message)
