/*
 * Represents a cart item that is both sent to the server and kept in the local database in the
 * ORMShoppingCartItem table. Each row holds three blobs: the item's Gson JSON, the Product as
 * JSON, and the raw content string. Product, content and id are transient, so Gson leaves them out
 * of the first blob, and they are stored and restored separately. from rebuilds an item from a row
 * and save inserts a row and records its id. update and delete find the row by that id, so they
 * only reach a row after save or from has set it.
 */
package com.jalvatro.sdk.services.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.jalvatro.sdk.AlbumManager;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.database.ORMShoppingCartItem;
import com.jalvatro.sdk.database.ORMShoppingCartItem_Table;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartItem implements Serializable {

    @Expose
    @SerializedName("channel")
    private String channel;

    @Expose
    @SerializedName("orderscoverpage_url")
    private String ordersCoverPageUrl;

    @Expose
    @SerializedName("cover_thumb_url")
    private String coverThumbUrl;


    @Expose
    @SerializedName("variant_id")
    private Integer variantId;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    /**
     * Row key for the database lookups; it stays 0 until save or from assigns it.
     */
    private transient int id;

    @Expose
    @SerializedName("bookpage_urls")
    private final List<String> bookPageUrls = new ArrayList<>();

    // Blob as content's DB type
    private transient String content = ""; // must transient

    @Expose
    @SerializedName("book_title")
    private String name;

    @Expose
    @SerializedName("photo_print_total_count")
    private Integer photoPrintsTotal;

    private transient Product product = null; // if add shopping cart item from request, this field must be set

    public static ShoppingCartItem from(ORMShoppingCartItem ormShoppingCartItem) {
        // Decodes the bytes with the default charset, matching the getBytes calls in save and
        // update. Gson then fills the exposed fields before the transient ones are copied in from
        // the other columns.
        String json = new String(ormShoppingCartItem.getContent().getBlob());
        ShoppingCartItem shoppingCartItem = AlbumManager.Companion.getGson().fromJson(json, ShoppingCartItem.class);
        shoppingCartItem.id = ormShoppingCartItem.getId();
        shoppingCartItem.product = AlbumManager.Companion.getGson().fromJson(new String(ormShoppingCartItem.getProduct().getBlob()), Product.class);
        shoppingCartItem.content = new String(ormShoppingCartItem.getItemContent().getBlob());
        return shoppingCartItem;
    }

    public ShoppingCartItem() {
    }

    public ShoppingCartItem save() {
        ORMShoppingCartItem ormItem = new ORMShoppingCartItem();
        ormItem.setContent(convertToDBBlob());
        ormItem.setProduct(new Blob(AlbumManager.Companion.getGson().toJson(product).getBytes()));
        ormItem.setItemContent(new Blob(content.getBytes()));
        ormItem.save();
        // Reloads the saved row and copies its id, which update and delete later use to find it.
        ormItem.load();
        id = ormItem.getId();
        return this;
    }

    private ORMShoppingCartItem getOrmShoppingCartItem() {
        return SQLite.select()
                .from(ORMShoppingCartItem.class)
                .where(ORMShoppingCartItem_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Rewrites only the item JSON and content blobs, so the product blob keeps the value written
     * by save. If no row has this id, as before save, it logs a warning and changes nothing.
     */
    public ShoppingCartItem update() {
        ORMShoppingCartItem ormItem = getOrmShoppingCartItem();
        if (ormItem != null) {
            ormItem.setContent(convertToDBBlob());
            ormItem.setItemContent(new Blob(content.getBytes()));
            ormItem.update();
        } else {
            SDKLogger.INSTANCE.w("try to update non-exists shopping cart item : " + new Gson().toJson(this));
        }
        return this;
    }

    /**
     * Does nothing when no row has this id.
     */
    public void delete() {
        ORMShoppingCartItem ormItem = getOrmShoppingCartItem();
        if (ormItem != null) {
            ormItem.delete();
        }
    }

    // INTERNAL USE
    private Blob convertToDBBlob() {
        return new Blob(AlbumManager.Companion.getGson().toJson(this).getBytes());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Parses the stored content string as JSON into the requested class; the Type overload below
     * handles generic types such as lists.
     */
    public <T> T getContent(Class<T> clz) {
        return AlbumManager.Companion.getGson().fromJson(content, clz);
    }

    public <T> T getContent(Type tye) {
        return AlbumManager.Companion.getGson().fromJson(content, tye);
    }

    public String getContent() {
        return content;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public String getOrdersCoverPageUrl() {
        return ordersCoverPageUrl;
    }

    public void setOrdersCoverPageUrl(String ordersCoverPageUrl) {
        this.ordersCoverPageUrl = ordersCoverPageUrl;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Integer getVariantId() {
        return variantId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public List<String> getBookPageUrls() {
        return bookPageUrls;
    }

    /**
     * Appends to the final list rather than replacing it, so two calls keep both batches of URLs.
     */
    public void setBookPageUrls(List<String> bookPageUrls) {
        this.bookPageUrls.addAll(bookPageUrls);
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPhotoPrintsTotal() {
        return photoPrintsTotal;
    }

    public void setPhotoPrintsTotal(Integer photoPrintsTotal) {
        this.photoPrintsTotal = photoPrintsTotal;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only product and content, so it ignores the id and the exposed fields. It
        // treats two null products as equal. hashCode is not overridden, so hash-based collections won't
        // treat equal items as equal.
        boolean rv = (o instanceof ShoppingCartItem)
                && (product == null ? ((ShoppingCartItem) o).product == null : product.equals(((ShoppingCartItem) o).product))
                && TextUtils.equals(content, ((ShoppingCartItem) o).content);
        return rv;
    }
}
