// Stand-in for a minified library name: Glide's ResourceDecoder, handed on to com.bumptech.glide.load.ResourceDecoder.
package hd;

public interface k_2<T, Z> extends com.bumptech.glide.load.ResourceDecoder<T, Z> {
}
