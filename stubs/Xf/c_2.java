// Stand-in for a minified library name: Hilt's GeneratedComponentManagerHolder.
package Xf;

public interface c_2 extends dagger.hilt.internal.GeneratedComponentManagerHolder {
}
