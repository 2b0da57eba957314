// Stand-in for a minified library name: Glide's RoundedCorners bitmap transformation, handed on to
// com.bumptech.glide.load.resource.bitmap.RoundedCorners.
package qd

typealias d0_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
