package activeview

/**
 * State of the controls' action menu, which the VoD controls show in their lower-left corner
 * while the controls are hidden.
 */
class ActiveViewState
