package de.renmezo.pluggable.core.apollo

/** The titles and texts of the apollo models are [Title2]; callers name it Title. */
typealias Title = Title2
