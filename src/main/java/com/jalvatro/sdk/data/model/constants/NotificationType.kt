/*
 * Six snake_case constants, so name() gives strings such as "followers_added".
 */
package com.jalvatro.sdk.data.model.constants

enum class NotificationType {
    followers_added,
    articles_commented,
    private_messages,
    system_messages,
    articles_liked,
    following_articles_published,
}
