// The app-store in-app review names that the app imports (app.review) are the store's in-app review
// library's own (com.google.android.play:review, served and on the class path), under other names.
package app.review

typealias ReviewInfo = com.google.android.play.core.review.ReviewInfo
typealias ReviewManager = com.google.android.play.core.review.ReviewManager
typealias ReviewManagerFactory = com.google.android.play.core.review.ReviewManagerFactory
