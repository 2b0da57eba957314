package app.flow

import b2.e_2
import o2.a0_2
import o2.c_2
import o2.j0_2
import o2.p_2
import o2.t_2
import x.q0_2
import x.z1_2

// Waits for an event that passes t_2.c and in which every change passes p_2.a, then returns its first change.
private suspend fun c_2.awaitLoadedPage(): a0_2 {
  // Keeps reading events until one matches, with no other exit.
  while (true) {
    val event = r0()
    if (t_2.c(event.b()) && event.c().all { p_2.a(it) }) {
      return event.c()[0]
    }
  }
}

suspend fun observe(inputScope: j0_2, onDown: (e_2) -> Unit) {
  q0_2.d(inputScope) {
    val loaded = awaitLoadedPage()
    loaded.a()
    onDown(loaded.h())
    // The call runs only when z1_2.t returns non-null.
    z1_2.t(this)?.a()
  }
}
