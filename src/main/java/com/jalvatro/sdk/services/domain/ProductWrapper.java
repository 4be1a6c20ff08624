/*
 * Holds a product-list response and picks products out of it by sku, visibility, taxonomy and
 * platform support. The lookups scan products in list order and return the first match. They
 * compare with TextUtils.equals, which treats two nulls as equal. Taxonomy checks use
 * defaultTaxonomy, which is fixed to categories/photobook.
 */
package com.jalvatro.sdk.services.domain;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductWrapper implements Serializable {
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("products")
    private List<Product> products = new ArrayList<>();


    private String defaultId = "";
    private String defaultTaxonomy = "categories/photobook";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * only for 1003
     */
    public Product getValidProductByDefaultSku() {
        return getValidProduct("1003");
    }

    /**
     * @param sku Product sku
     * @return the product with this sku in the default taxonomy, or null
     */
    public Product getValidProduct(String sku) {
        if (!products.isEmpty()) {
            for (Product product : products) {
                if (TextUtils.equals(sku, product.getSku())) {
                    // A product with the right sku but another taxonomy is passed over and the
                    // scan continues, so a sku found only outside categories/photobook yields
                    // null.
                    if (TextUtils.equals(defaultTaxonomy, product.getTaxonomy())) {
                        return product;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike getValidProduct, this ignores taxonomy and returns the first product whose sku
     * matches.
     */
    public Product getProductBySku(String sku) {
        if (!products.isEmpty()) {
            for (Product product : products) {
                if (TextUtils.equals(sku, product.getSku())) {
                    return product;
                }
            }
        }
        return null;
    }

    public List<Product> getValidProducts() {
        // Returns null when products is empty, but an empty list when products exist and none
        // pass, so callers must handle both.
        List<Product> validProducts = null;
        if (!products.isEmpty()) {
            validProducts = new ArrayList<>();
            for (Product product : products) {
                //not hidden and supported products//
                if (TextUtils.equals("1", product.getVisibility()) && product.getProductProperties() != null && product.getProductProperties().isSupported()) {
                    validProducts.add(product);
                }
            }
        }
        return validProducts;
    }

    /**
     * Filters on taxonomy, visibility "1", and a non-empty sku and id, but not on platform
     * support. Like getValidProducts, it returns null for an empty products list.
     */
    public List<Product> getDefaultValidProducts() {
        List<Product> validProducts = null;
        if (!products.isEmpty()) {
            validProducts = new ArrayList<>();
            for (Product product : products) {
                //not hidden products of the default taxonomy with sku and id//
                if (TextUtils.equals(defaultTaxonomy, product.getTaxonomy()) && TextUtils.equals("1", product.getVisibility()) && !TextUtils.isEmpty(product.getSku()) && !TextUtils.isEmpty(product.getId())) {
                    validProducts.add(product);
                }
            }
        }
        return validProducts;
    }


}
