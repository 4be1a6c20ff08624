/*
 * Chooses between center cropping and SPEC when fitting an image.
 */
package com.jalvatro.sdk.data.model.constants

enum class DiyImageFitType{
    CENTER_CROP,
    SPEC
}
