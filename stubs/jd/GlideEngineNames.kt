// Stand-in for a minified library name: Glide's GlideException, handed on to
// com.bumptech.glide.load.engine.GlideException.
package jd

typealias q_2 = com.bumptech.glide.load.engine.GlideException
