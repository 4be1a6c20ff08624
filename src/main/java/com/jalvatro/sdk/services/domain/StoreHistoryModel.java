/*
 * Holds a store list together with a code and a message. It has no Gson annotations, so any JSON
 * mapping relies on the field names. toString prints stores through the list's own toString, and
 * StoresEntity doesn't override toString.
 */
package com.jalvatro.sdk.services.domain;

import java.io.Serializable;
import java.util.List;

public class StoreHistoryModel implements Serializable {
    private String code;
    private String message;
    private List<StoresEntity> stores;


    @Override
    public String toString() {
        return "FootPrintModel{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", stores=" + stores +
                '}';
    }

    public void setCode(String code) {
        this.code = code;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public void setStores(List<StoresEntity> stores) {
        this.stores = stores;
    }


    public String getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }


    public List<StoresEntity> getStores() {
        return stores;
    }

}
