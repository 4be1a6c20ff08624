/*
 * A plain data holder for one album: its title, cover and header cover images, creation date, id,
 * order flag, name, page count, SKU and variant id. Each field is exposed through a getter and a
 * setter, and the short constructor fills in only the id, name and cover.
 */
package com.jalvatro.sdk.model;

import java.util.Date;

public class AlbumInfo {
    private String album_title;


    private String coverImage;

    private Date createDate;


    private String headerCover;
    private String id;
    /**
     * Read through isOrdered() but written through setIsOrdered, so the getter and setter names do
     * not form a matching get/set pair.
     */
    private boolean isOrdered ;
    private String name;
    private int pageNum;
    private String sku;
    private String variant_id;

    /**
     * Leaves every field at its default: null for the strings and the date, false for isOrdered
     * and 0 for pageNum.
     */
    public AlbumInfo() {
    }

    /**
     * Sets only id, name and coverImage. The other fields keep their defaults until their setters
     * are called.
     */
    public AlbumInfo(String id, String name, String coverImage) {
        this.id = id;
        this.name = name;
        this.coverImage = coverImage;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getHeaderCover() {
        return headerCover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPageNum() {
        return pageNum;
    }


    public String getSku() {
        return sku;
    }

    public String getVariant_id() {
        return variant_id;
    }

    public boolean isOrdered() {
        return isOrdered;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setHeaderCover(String headerCover) {
        this.headerCover = headerCover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOrdered(boolean isOrdered) {
        this.isOrdered = isOrdered;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setVariant_id(String variant_id) {
        this.variant_id = variant_id;
    }
}
