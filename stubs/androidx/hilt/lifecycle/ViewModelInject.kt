// Stand-in for the ViewModelInject annotation of the androidx.hilt lifecycle-viewmodel library, which
// is not on the class path: a marker on a view model's injected constructor, read by no code at run time.
package androidx.hilt.lifecycle

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject
