// Stand-in for a renamed Hilt/Dagger runtime class:
// GeneratedComponentManagerHolder, an injected Android class that owns the manager of its component (fx.c_2).
package internal;

public interface ComponentHolder extends fx.c_2 {
}
