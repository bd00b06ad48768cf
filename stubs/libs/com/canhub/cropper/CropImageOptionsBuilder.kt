package com.canhub.cropper

import android.net.Uri

/**
 * Stand-in for the cropper's options(uri) { ... } builder, which the served cropper no longer
 * holds: the crop request for the image at uri, with options set in the block.
 */
fun options(uri: Uri? = null, builder: CropImageOptions.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri, CropImageOptions().apply(builder))
