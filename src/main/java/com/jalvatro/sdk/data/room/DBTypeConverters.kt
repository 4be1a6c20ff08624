/*
 * Converts field types that Room cannot store directly into column values and back, and each
 * database class here registers it with @TypeConverters. Enums are stored as their constant names,
 * PhotoPrint and Long lists as Gson JSON text, and Date as epoch milliseconds. Room picks a method
 * by its parameter and return types, so each pair must stay an exact inverse for a row to read
 * back as it was written.
 */
package com.jalvatro.sdk.data.room

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvatro.sdk.data.model.PhotoPrint
import com.jalvatro.sdk.data.model.constants.AlbumType
import com.jalvatro.sdk.data.model.constants.DecorType
import com.jalvatro.sdk.data.model.constants.DiyImageFitType
import com.jalvatro.sdk.data.model.constants.NotificationType
import com.jalvatro.sdk.data.model.constants.OrderState
import com.jalvatro.sdk.data.model.constants.PrivacyType
import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.data.model.constants.PromotionType
import com.jalvatro.sdk.data.model.constants.PublishedPageType

import java.util.Date

class DBTypeConverters {

    /**
     * valueOf throws IllegalArgumentException for any stored name with no matching constant.
     * Renaming or removing a constant therefore breaks reading rows written earlier, and the same
     * holds for every string-to-enum method below.
     */
    @TypeConverter
    fun string2PublishPageType(string: String): PublishedPageType
            = PublishedPageType.valueOf(string)

    @TypeConverter
    fun publishPageType2String(pageType: PublishedPageType): String
            = pageType.name

    @TypeConverter
    fun orderState2String(orderState: OrderState): String
            = orderState.name

    @TypeConverter
    fun string2OrderState(string: String): OrderState
            = OrderState.valueOf(string)

    @TypeConverter
    fun notificationType2String(notificationType: NotificationType): String
            = notificationType.name

    @TypeConverter
    fun string2NotificationType(string: String): NotificationType
            = NotificationType.valueOf(string)

    @TypeConverter
    fun diyImageFitType2String(diyImageFitType: DiyImageFitType): String
            = diyImageFitType.name

    @TypeConverter
    fun string2DiyImageFitType(string: String): DiyImageFitType
            = DiyImageFitType.valueOf(string)

    @TypeConverter
    fun promotionType2String(promotionType: PromotionType): String
            = promotionType.name

    @TypeConverter
    fun string2PromotionType(string: String): PromotionType
            = PromotionType.valueOf(string)

    @TypeConverter
    fun decorType2String(decorType: DecorType): String
            = decorType.name

    @TypeConverter
    fun string2DecorType(string: String): DecorType
            = DecorType.valueOf(string)

    /**
     * Room matches these two by the PrivacyType they convert, not by their names.
     */
    @TypeConverter
    fun authority2String(privacyType: PrivacyType): String
            = privacyType.name

    @TypeConverter
    fun string2Authority(string: String): PrivacyType
            = PrivacyType.valueOf(string)

    @TypeConverter
    fun albumType2String(albumType: AlbumType): String
            = albumType.name

    @TypeConverter
    fun string2AlbumType(string: String): AlbumType
            = AlbumType.valueOf(string)

    @TypeConverter
    fun writePhotoPrintList(list: List<PhotoPrint>): String
            = Gson().toJson(list)

    /**
     * The anonymous TypeToken keeps the List<PhotoPrint> element type at runtime, which a plain
     * List class would lose to erasure, so Gson builds PhotoPrint objects instead of generic maps.
     */
    @TypeConverter
    fun readPhotoPrintList(string: String): List<PhotoPrint>
            = Gson().fromJson(string, object : TypeToken<List<PhotoPrint>>() {}.type)

    @TypeConverter
    fun productType2String(productType: ProductType): String
            = productType.name

    @TypeConverter
    fun string2ProductType(string: String): ProductType
            = ProductType.valueOf(string)

    /**
     * Uses the shared LongListTokenType for the same reason, so the text [1,2] reads back as a
     * list holding 1 and 2.
     */
    @TypeConverter
    fun stringToLongList(text: String): List<Long>
            = Gson().fromJson(text, LongListTokenType.type)

    @TypeConverter
    fun longListToString(list: List<Long>): String
            = Gson().toJson(list)

    /**
     * A null Date passes through as null. Any other date becomes milliseconds since the epoch,
     * which long2Date turns back into an equal Date.
     */
    @TypeConverter
    fun date2Long(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun long2Date(l: Long?): Date? {
        return if (l == null) null
        else Date(l)
    }

    companion object {

        private object StringListTokenType : TypeToken<List<String>>()
        /**
         * Declaring the tokens as objects builds each reflected type once, not on every call.
         */
        private object LongListTokenType : TypeToken<List<Long>>()
    }
}
