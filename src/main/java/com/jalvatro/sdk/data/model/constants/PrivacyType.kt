/*
 * The trailing underscores make name() return "private_" and "public_", not the bare words.
 */
package com.jalvatro.sdk.data.model.constants

enum class PrivacyType {
    private_,
    public_
}
