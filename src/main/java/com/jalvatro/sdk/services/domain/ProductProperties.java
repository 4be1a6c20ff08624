/*
 * Maps a product's property block, read from JSON with upper-case keys, into typed fields, and
 * decides whether the product applies to this platform. Count limits are boxed Integers, so a key
 * missing from the JSON leaves the field null rather than 0. Flags such as GUTTER_SAFE and
 * NEED_INSIDE_COVER stay strings holding the constants below. isSupported reads the SUPPORT_OS
 * value, and ProductWrapper.getValidProducts uses it to filter products.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductProperties implements Serializable {
    public static final String SUBTYPE_66 = "SOFT66";
    public static final String SUBTYPE_88 = "LAYFLAT88";
    /**
     * Gutter and inside-cover flags travel as the strings "1" and "0", not booleans, so compare
     * them with equals against these constants.
     */
    public static final String GUTTER_SAFE = "1";
    public static final String GUTTER_NOT_SAFE = "0";
    public static final String NEED_INSIDE_COVER = "1";
    public static final String NO_NEED_INSIDE_COVER = "0";

    @Expose
    @SerializedName("SUBTYPE")
    private String subType;
    @Expose
    @SerializedName("MAX_PHOTOS")
    private Integer maxPhotos;
    @Expose
    @SerializedName("MIN_PHOTOS")
    private Integer minPhotos;

    @Expose
    @SerializedName("MAX_PAGES")
    private Integer maxPages;
    @Expose
    @SerializedName("MIN_PAGES")
    private Integer minPages;
    @Expose
    @SerializedName("PRODCODE_CHNCC")
    private String prodCodeCC;
    @Expose
    @SerializedName("GUTTER_SAFE")
    private String gutterSafe;

    @Expose
    @SerializedName("NEED_INSIDE_COVER")
    private String needInsideCover;

    @Expose
    @SerializedName("DISABLE_ADVANCED_EDITOR")
    private Integer disableAdvancedEditor;

    @Expose
    @SerializedName("SUPPORT_OS")
    private String supportOS;

    @Expose
    @SerializedName("FREE_SHIPPING_COUNT")
    private Integer freeshipCount;


    /**
     * These three annotations have SOURCE retention and no members, so they leave nothing at run
     * time and don't limit which strings the fields hold.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GutterSafe {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NeedInsideCoverValue {
    }

    public String getSubType() {
        return subType;
    }

    public String getNeedInsideCover() {
        return needInsideCover;
    }

    public void setNeedInsideCover(String needInsideCover) {
        this.needInsideCover = needInsideCover;
    }

    public Integer getFreeshipCount() {
        return freeshipCount;
    }

    public void setFreeshipCount(Integer freeshipCount) {
        this.freeshipCount = freeshipCount;
    }


    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getGutterSafe() {
        return gutterSafe;
    }

    public void setGutterSafe(String gutterSafe) {
        this.gutterSafe = gutterSafe;
    }

    public String getProdCodeCC() {
        return prodCodeCC;
    }

    public void setProdCodeCC(String prodCodeCC) {
        this.prodCodeCC = prodCodeCC;
    }

    public Integer getMaxPages() {
        return maxPages;
    }

    public void setMaxPages(Integer maxPages) {
        this.maxPages = maxPages;
    }

    public Integer getMinPages() {
        return minPages;
    }

    public void setMinPages(Integer minPages) {
        this.minPages = minPages;
    }

    public Integer getMaxPhotos() {
        return maxPhotos;
    }

    public void setMaxPhotos(Integer maxPhotos) {
        this.maxPhotos = maxPhotos;
    }

    public Integer getMinPhotos() {
        return minPhotos;
    }

    /**
     * Takes a primitive int, unlike the other setters, so minPhotos can't be set back to null
     * through it; the value is boxed on assignment.
     */
    public void setMinPhotos(int minPhotos) {
        this.minPhotos = minPhotos;
    }

    public Integer getDisableAdvancedEditor() {
        return disableAdvancedEditor;
    }

    public void setDisableAdvancedEditor(Integer disableAdvancedEditor) {
        this.disableAdvancedEditor = disableAdvancedEditor;
    }

    /**
     * Treats a missing or empty SUPPORT_OS as supporting every platform. Otherwise it lower-cases
     * the value and looks for the substring android, so "iOS,Android" gives true and "iOS" gives
     * false.
     */
    public boolean isSupported() {
        return supportOS == null || supportOS.isEmpty() || supportOS.toLowerCase().contains("android");
    }
}
