// Stand-in for RxBinding's View.clicks(), imported under the package name rxview; hands on to
// com.jakewharton.rxbinding3 (RxJava 2).
package rxview

import android.view.View
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks as rxBindingClicks

fun View.clicks(): Observable<Unit> = rxBindingClicks()
