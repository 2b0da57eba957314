package app.util3;

import java.lang.reflect.InvocationTargetException;

/** Closes a resource of any other type through its public close() method. */
final class AdSessionEventListenerHolder {
    private AdSessionEventListenerHolder() {}

    static void closeResource(Object resource) throws Throwable {
        try {
            resource.getClass().getMethod("close").invoke(resource);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException(resource.getClass() + " does not have a close() method.", e);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
