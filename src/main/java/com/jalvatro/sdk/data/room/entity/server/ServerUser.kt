/*
 * Holds a user profile as a Room table row keyed by id, with counters, a follow flag and lists of
 * follower and following user ids.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity
data class ServerUser(@PrimaryKey var id: Long, var avatar: String?, var name: String,
                      var booksCount: Int, var photoCount: Int, var likesCount: Int, var followerCount: Int, var followingCount: Int,
                      var isFollowedByCurrentUser: Boolean, var publishedBookCount: Int,
                      var followingList: List<Long>, var followerList: List<Long>)
