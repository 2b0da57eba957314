// Stand-in for the minified name androidx.fragment.app.v_2 of the fragment library's FragmentActivity, as Java
// signatures name it (Java can't see a Kotlin typealias): a FragmentActivity.
package androidx.fragment.app;

public class v_2 extends FragmentActivity {
}
