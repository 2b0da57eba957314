// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// GeneratedComponentManagerHolder, an injected Android class that owns the manager of its component (fx.c_2).
package injectionsupport;

public interface ComponentHolder extends fx.c_2 {
}
