// Stand-in for RxAndroid's schedulers under the renamed package `schedulers`: the same class as
// io.reactivex.android.schedulers.AndroidSchedulers.
package schedulers

typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
