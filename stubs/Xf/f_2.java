// Stand-in for a minified library name: Hilt's UnsafeCasts, handed on to it.
package Xf;

public final class f_2 {
    private f_2() {
    }

    public static <T> T a(Object delegate) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(delegate);
    }
}
