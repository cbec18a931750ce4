package androidx.core

import com.seiko.imageloader.ImageLoader

/** The image loader the app provides to its screens. */
fun generateImageLoader(): ImageLoader = ImageLoader()
