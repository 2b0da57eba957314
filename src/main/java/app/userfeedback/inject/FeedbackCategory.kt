/*
 * Fixed set of feedback categories; declaration order sets each constant's ordinal.
 */
package app.userfeedback.inject

enum class FeedbackCategory {
    Allgemein,
    Abonnement,
    Inhalt,
    Technik
}
