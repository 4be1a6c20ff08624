/*
 * Copies a frame's id, widths, default colour, page height, name and advanced-config path out of a
 * stored ORMFrame row. FrameType lists the numeric codes for simple and advanced frames.
 */
package com.jalvatro.sdk.model;

import com.jalvatro.sdk.database.ORMFrame;

/**
 * Frame class
 *
 */
public class Frame {

    public enum FrameType {
        FrameType_Simple(0L),
        FrameType_Advanced(2L);

        private long value;
        private FrameType(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    int type;
    long id;
    int defaultColor;
    String name;
    long themeId;
    double maxWidth;
    double defaultWidth;
    double pageHeight;
    String advancedConfigPath;

    /**
     * The constructor does not fill type and themeId from the row, so both keep their default
     * value of 0.
     */
    public Frame(ORMFrame ormFrame) {
        this.id = ormFrame.getId();
        this.defaultWidth = ormFrame.getDefaultWidth();
        this.maxWidth = ormFrame.getMaxWidth();
        this.defaultColor = (int)ormFrame.getDefaultColor();
        this.pageHeight = ormFrame.getPageHeight();
        this.name = ormFrame.getName();
        this.advancedConfigPath = ormFrame.getAdvancedConfigPath();
    }
}
