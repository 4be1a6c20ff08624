/*
 * Describes one store by name, store key, store API key and avatar URL, with plain accessors named
 * after the snake_case fields. Two entities are equal when all four fields match.
 */
package com.jalvatro.sdk.services.domain;

import android.text.TextUtils;

import java.io.Serializable;

public class StoresEntity implements Serializable {

    private String name;
    private String store_key;
    private String store_api_key;
    private String avatar_url;

    public void setName(String name) {
        this.name = name;
    }

    public void setStore_key(String store_key) {
        this.store_key = store_key;
    }

    public void setStore_api_key(String store_api_key) {
        this.store_api_key = store_api_key;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getName() {
        return name;
    }

    public String getStore_key() {
        return store_key;
    }

    public String getStore_api_key() {
        return store_api_key;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    /**
     * Each field comparison uses TextUtils.equals, which is null-safe, so two entities with every
     * field null are equal. List.contains and indexOf rely on this check.
     */
    @Override
    public boolean equals(Object o) {
        boolean isEquals = (o instanceof StoresEntity)
                && TextUtils.equals(name,((StoresEntity) o).getName())
                && TextUtils.equals(store_api_key,((StoresEntity) o).getStore_api_key())
                && TextUtils.equals(store_key,((StoresEntity) o).getStore_key())
                && TextUtils.equals(avatar_url,((StoresEntity) o).getAvatar_url());
        return isEquals;
    }
}
