// Stand-in for the renamed class kb.g_2 (AndroidX core's MathUtils under a short name): c clamps a value
// into [min, max] by handing on to androidx.core.math.MathUtils.
package kb;

public final class g_2 {
    private g_2() {
    }

    public static int c(int value, int min, int max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }
}
