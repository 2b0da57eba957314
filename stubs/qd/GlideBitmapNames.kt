// Stand-in for a minified library name: Glide's CenterCrop bitmap transformation, handed on to
// com.bumptech.glide.load.resource.bitmap.CenterCrop.
package qd

typealias j_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
