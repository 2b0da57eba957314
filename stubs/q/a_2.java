// Stand-in for a minified library name: the array map Glide's caches use, handed on to androidx.collection.ArrayMap.
package q;

public class a_2<K, V> extends androidx.collection.ArrayMap<K, V> {
}
