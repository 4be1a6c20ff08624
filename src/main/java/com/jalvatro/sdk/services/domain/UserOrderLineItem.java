/*
 * Holds one line item of a user's order, filled from JSON by Gson, where each field's
 * @SerializedName gives its JSON key and @Expose marks it for a Gson instance that only handles
 * exposed fields. It is Serializable, so instances can go through Java serialization as well as
 * JSON. All fields start as null and are set either by Gson or through the setters.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOrderLineItem implements Serializable {

    @Expose
    @SerializedName("orders_coverpage_url")
    private String ordersCoverpageUrl;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Typed as Object, so Gson stores whatever JSON value arrives here: a String, a Double, a map
     * for an object or a list for an array; callers must check the type before casting.
     */
    @Expose
    @SerializedName("comment")
    private Object comment;

    @Expose
    @SerializedName("manufacture")
    private String manufacture;

    /**
     * A boxed Integer, so it stays null when the key is absent or null in the JSON; unboxing it
     * without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("line_item_quantity")
    private Integer lineItemQuantity;

    /**
     * The price is kept as the text the JSON sent, with no rounding, and its currency sits
     * separately in lineItemCurrency; parse it before any arithmetic.
     */
    @Expose
    @SerializedName("line_item_price")
    private String lineItemPrice;

    @Expose
    @SerializedName("line_item_currency")
    private String lineItemCurrency;

    /**
     * The field names match the JSON keys, so the accessors are getBook_title and setBook_title;
     * renaming the field does not change the JSON key, which comes from the annotation.
     */
    @Expose
    @SerializedName("book_title")
    private String book_title;

    @Expose
    @SerializedName("book_type")
    private String book_type;

    /**
     * @return The ordersCoverpageUrl
     */
    public String getOrdersCoverpageUrl() {
        return ordersCoverpageUrl;
    }

    /**
     * @param ordersCoverpageUrl The orders_coverpage_url
     */
    public void setOrdersCoverpageUrl(String ordersCoverpageUrl) {
        this.ordersCoverpageUrl = ordersCoverpageUrl;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The comment
     */
    public Object getComment() {
        return comment;
    }

    /**
     * @param comment The comment
     */
    public void setComment(Object comment) {
        this.comment = comment;
    }

    /**
     * @return The manufacture
     */
    public String getManufacture() {
        return manufacture;
    }

    /**
     * @param manufacture The manufacture
     */
    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    /**
     * @return The lineItemQuantity
     */
    public Integer getLineItemQuantity() {
        return lineItemQuantity;
    }

    /**
     * @param lineItemQuantity The line_item_quantity
     */
    public void setLineItemQuantity(Integer lineItemQuantity) {
        this.lineItemQuantity = lineItemQuantity;
    }

    /**
     * @return The lineItemPrice
     */
    public String getLineItemPrice() {
        return lineItemPrice;
    }

    /**
     * @param lineItemPrice The line_item_price
     */
    public void setLineItemPrice(String lineItemPrice) {
        this.lineItemPrice = lineItemPrice;
    }

    /**
     * @return The lineItemCurrency
     */
    public String getLineItemCurrency() {
        return lineItemCurrency;
    }

    /**
     * @param lineItemCurrency The line_item_currency
     */
    public void setLineItemCurrency(String lineItemCurrency) {
        this.lineItemCurrency = lineItemCurrency;
    }

    /**
     * @return The book_title
     */
    public String getBook_title() {
        return book_title;
    }

    /**
     * @param book_title The book_title
     */
    public void setBook_title(String book_title) {
        this.book_title = book_title;
    }

    /**
     * @return The book_type
     */
    public String getBook_type() {
        return book_type;
    }

    /**
     * @param book_type The book_type
     */
    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }
}
