// Stand-in for the Cast SDK's image under the name the app imports (castimage.MediaImage): the served
// play-services WebImage, made from the image's Uri.
package castimage

typealias MediaImage = com.google.android.gms.common.images.WebImage
