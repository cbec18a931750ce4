// Stand-in for the image-loader core (io.github.qdsfdhvh:image-loader core is not served here; the
// served image-loader-android holds only its Compose part, whose LocalImageLoader needs this type).
package com.seiko.imageloader

class ImageLoader
