package com.lorvizo.business.debug;

import adapterbase.MultiItem;

/**
 * One row of the debug menu: a section header (type TYPE_TITLE) or an action row whose value, when
 * set, is shown under its title.
 */
public class DebugItem implements MultiItem {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_TITLE = 1;

    public String title;
    public int type;
    public String value;

    public DebugItem(String title) {
        this(title, TYPE_ITEM);
    }

    public DebugItem(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public DebugItem(String title, String value) {
        this(title, TYPE_ITEM);
        this.value = value;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
