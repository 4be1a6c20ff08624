/*
 * Gson-mapped top level of a template: its pages, its optional cover wrapper settings, its output
 * print size and its inside-cover flag. templatePages and templateCustomizedCover have no initial
 * value, unlike the slot list in TemplatePage, so both are null when the JSON lacks those keys.
 */
package com.jalvatro.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateType {

    @SerializedName("cover_wrapper")
    private TemplateCustomizedCover templateCustomizedCover;
    @SerializedName("pages")
    private List<TemplatePage> templatePages;
    /**
     * frameWidth and frameHeight hold the JSON output_print_width and output_print_height values.
     */
    @SerializedName("output_print_width")
    private long frameWidth;

    @SerializedName("output_print_height")
    private long frameHeight;

    @SerializedName("is_inside_cover")
    private boolean isInsideCover;

    public boolean isInsideCover() {
        return isInsideCover;
    }

    public void setInsideCover(boolean insideCover) {
        isInsideCover = insideCover;
    }

    public List<TemplatePage> getTemplatePages() {
        return templatePages;
    }

    public void setTemplatePages(List<TemplatePage> templatePages) {
        this.templatePages = templatePages;
    }

    public long getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(long frameWidth) {
        this.frameWidth = frameWidth;
    }

    public long getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(long frameHeight) {
        this.frameHeight = frameHeight;
    }

    public TemplateCustomizedCover getTemplateCustomizedCover() {
        return templateCustomizedCover;
    }

    public void setTemplateCustomizedCover(TemplateCustomizedCover cover) {
        this.templateCustomizedCover = cover;
    }
}
