/*
 * Wraps the server's answer to a promotion lookup: a result string, an error code and a promotion
 * list. getPromotion returns only the first promotion and throws on an empty list, so isValid
 * should pass first.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalvatro.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class PromotionWrapper {

    @Expose
    @SerializedName("result")
    private String result;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("error_code")
    private String errorCode;

    @Expose
    @SerializedName("promotion")
    private List<Promotion> promotions = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Promotion getPromotion() {
        return promotions.get(0);
    }

    public void setPromotions(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    /**
     * True only when result is exactly "success" and the list holds at least one promotion; result
     * must be non-null.
     */
    public boolean isValid() {
        return result.equals("success") && !promotions.isEmpty();
    }

    /**
     * Maps codes 604 to 607 to message resources; a null code or any other code, such as "603",
     * returns 0.
     */
    public int getErrorMessageRes() {
        if (errorCode != null) {
            switch (errorCode) {
                case "604":
                    return R.string.promotion_invalid;
                case "605":
                    return R.string.promotion_out_date;
                case "606":
                    return R.string.promotion_not_match;
                case "607":
                    return R.string.promotion_used;
            }
        }
        return 0;
    }


}
