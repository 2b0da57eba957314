package app.media.model

/**
 * The common supertype of the model's actions (Action) and items (Identifiable), which both extend it.
 */
interface AdError
