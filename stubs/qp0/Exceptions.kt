// Stand-in for the minified RxJava 2 name qp0.f_2: it is io.reactivex.exceptions.UndeliverableException.
package qp0

typealias f_2 = io.reactivex.exceptions.UndeliverableException
