/*
 * Kotlin helpers, each also callable from Java, for creating a file's folders and for replacing a
 * list's contents.
 */
package com.jalvatro.sdk.commonutils

import java.io.File

fun File.ensureParentDir(): File {
    parentFile?.mkdirs()
    return this
}

fun File.ensureFile(): File {
    ensureParentDir()
    // An existing file is kept as it is, together with its content.
    if (!exists()) createNewFile()
    return this
}

fun <T> MutableList<T>.clearAndAddAll(items: Collection<T>) {
    clear()
    addAll(items)
}

@JvmName("clearAndAddAllTo")
fun <T> clearAndAddAll(list: MutableList<T>, items: Collection<T>) = list.clearAndAddAll(items)
