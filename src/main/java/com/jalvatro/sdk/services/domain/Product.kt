/*
 * Product holds one catalog item that Gson maps from JSON, each field bound to the key named in
 * its @SerializedName. Gson fills the fields by reflection rather than through a constructor, so
 * the lateinit fields stay unset when their key is absent. Equality and hashing use the same seven
 * fields.
 */
package com.jalvatro.sdk.services.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Product : Serializable {

    @Expose
    @SerializedName("small_image")
    var smallImage: String? = null

    @Expose
    @SerializedName("banner_image")
    var bannerImage: String? = null

    @Expose
    @SerializedName("sku")
    lateinit var sku: String

    /**
     * SOURCE retention drops this annotation at compile time, so neither Gson nor runtime
     * reflection can see it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class VISIBILITY

    @Expose
    @SerializedName("shipping_method")
    var shippingMethod: String? = null

    @Expose
    @SerializedName("id")
    lateinit var id: String

    @Expose
    @SerializedName("height")
    var height: String? = null

    @Expose
    @SerializedName("currency")
    var currency: String? = null

    @Expose
    @SerializedName("price_per_page")
    var pricePerPage: String? = null

    @Expose
    @SerializedName("name")
    lateinit var name: String

    @Expose
    @SerializedName("additional_item")
    var additionalItem: String? = null

    @Expose
    @SerializedName("page_type")
    var pageType: String? = null

    @Expose
    @SerializedName("first_item")
    var firstItem: String? = null

    @Expose
    @SerializedName("ship_method_name")
    var shipMethodName: String? = null

    @Expose
    @SerializedName("ship2_first_item")
    var ship2FirstItem: String? = null

    @Expose
    @SerializedName("ship2_method_name")
    var ship2MethodName: String? = null

    @Expose
    @SerializedName("ship2_additional_item")
    var ship2AdditionalItem: String? = null

    @VISIBILITY
    @Expose
    @SerializedName("visibility")
    var visibility: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("width")
    var width: String? = null

    @Expose
    @SerializedName("taxonomy")
    lateinit var taxonomy: String

    @Expose
    @SerializedName("price")
    lateinit var price: String

    @Expose
    @SerializedName("depth")
    var depth: String? = null

    @Expose
    @SerializedName("large_image")
    var largeImage: String? = null

    @Expose
    @SerializedName("product_properties")
    lateinit var productProperties: ProductProperties

    @Expose
    @SerializedName("intro_images")
    var introImages: String? = null
    @Expose
    @SerializedName("intro_image_texts")
    var introTexts: String? = null
        /**
         * Kotlin callers cannot assign this property, but Gson writes the backing field directly,
         * so deserialization still fills it.
         */
        private set

    /**
     * Two products that differ only in images, sizes, shipping or description count as equal.
     * Name, id, sku, taxonomy and price must all be set on both sides, or this throws.
     */
    override fun equals(other: Any?): Boolean {

        if (other !is Product) return false

        // A null currency or visibility matches only another null, so a null visibility is not
        // equal to INVISIBLE.
        return name == other.name &&
                id == other.id &&
                sku == other.sku &&
                taxonomy == other.taxonomy &&
                currency == other.currency &&
                visibility == other.visibility &&
                price == other.price
    }

    override fun hashCode(): Int {
        // Folds in the seven fields that equals compares, each with multiplier 31, so equal
        // products hash alike; a null currency or visibility adds 0.
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + taxonomy.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (visibility?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        return result
    }

    companion object {
        /**
         * The values are strings because visibility is declared as a String.
         */
        const val VISIBLE = "1"
        const val INVISIBLE = "0"
    }
}
