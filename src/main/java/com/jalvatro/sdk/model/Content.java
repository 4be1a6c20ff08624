/*
 * Base type for anything placed in a slot (an image, label or app logo), with a display rectangle,
 * a placeholder flag and a back-link to its slot.
 */
package com.jalvatro.sdk.model;

import com.jalvatro.sdk.utils.RectS;

import java.io.Serializable;

public class Content implements Serializable {
    /**
     * Page counts image slots by comparing a slot's content type with Image.getValue(), so these
     * codes must stay stable.
     */
    public enum ContentType {
        Image(1L),
        Label(2L),
        AppLogo(100L);

        private long value;
        private ContentType(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    public RectS displayRectS;

    private boolean isPlaceHolder = false;

    /**
     * Being transient, this field is skipped by Java serialization and by Gson's default settings,
     * so after reading it is null until setParent is called.
     */
    private transient Slot parent = null;

    public RectS getDisplayRectS() {
        return displayRectS;
    }

    public void setDisplayRectS(RectS displayRectS) {
        this.displayRectS = displayRectS;
    }

    public Slot getParent() {
        return parent;
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    public void setPlaceHolder(boolean isPlaceHolder) {
        this.isPlaceHolder = isPlaceHolder;
    }

    public void setParent(Slot parent) {
        this.parent = parent;
    }
}
