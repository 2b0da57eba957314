// Stand-in for the renamed package `boundary`: hands on to androidx.webkit's
// org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.
package boundary;

import java.lang.reflect.InvocationHandler;

public final class BoundaryInterfaceReflectionUtil {
    private BoundaryInterfaceReflectionUtil() {
    }

    public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler invocationHandler) {
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, invocationHandler);
    }
}
