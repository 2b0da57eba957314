// Stand-in for a minified library name: the view-binding base type, handed on to androidx ViewBinding.
package s8;

public interface a_2 extends androidx.viewbinding.ViewBinding {
}
