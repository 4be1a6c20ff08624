/*
 * Sentinel -1 marks an absent id, read-only through the getter.
 */
package unnamed

private val invalidId: Long = -1L

val INVALID_ID: Long
    get() = invalidId
