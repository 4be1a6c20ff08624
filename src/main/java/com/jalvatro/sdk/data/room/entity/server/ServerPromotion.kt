/*
 * Describes a promotion as a Room table row keyed by its code, with percent and amount values, a
 * free-shipping flag, an optional validity window and eligible product ids.
 */
package com.jalvatro.sdk.data.room.entity.server

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.jalvatro.sdk.data.model.constants.PromotionType

import java.util.Date

/**
 * Room can only store the Date, PromotionType and List<Long> fields if type converters for them
 * are registered.
 */
@Entity
data class ServerPromotion (
        @PrimaryKey  var code :String,
        var name :String?,
        var type :PromotionType,
        var flatPercent :Float,
        var flatAmount :Float,
        var freeShipping :Boolean,
        var startAt :Date?,
        var expireAt :Date?,
        var eligibleProducts : List<Long>)
