// Stand-in for the image library's requested size under the name app.image.size.ImageSize: the real library's
// class (Coil 2's coil.size.Size: width and height, each a pixel count or undefined).
package app.image.size

typealias ImageSize = coil.size.Size
