/*
 * Lowercase constant names mean name() yields lowercase strings such as "story".
 */
package com.jalvatro.sdk.data.model.constants

enum class AlbumType{
    story,
    album
}
