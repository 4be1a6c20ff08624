/*
 * Marker type shared by the images and texts a page can hold.
 */
package com.jalvatro.sdk.genimage

interface IProduceThing
