// Stand-in for a minified library name: Glide's UnitTranscoder (hands the resource back unchanged), handed on to
// com.bumptech.glide.load.resource.transcode.UnitTranscoder.
package app.transcode;

public class g_2<Z> extends com.bumptech.glide.load.resource.transcode.UnitTranscoder<Z> {
}
