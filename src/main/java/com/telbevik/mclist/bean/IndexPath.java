/*
 * Identifies a list position as a section number plus an item number, and compares by value so
 * that two instances with the same indexes are equal.
 */
package com.telbevik.mclist.bean;

public class IndexPath {
    private int sectionIndex;
    /**
     * Starts at -1, which the no-argument and one-argument constructors keep, so a path built from
     * a section alone differs from one pointing at item 0.
     */
    private int itemIndex = -1;

    public IndexPath() {
    }

    public IndexPath(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public IndexPath(int sectionIndex, int itemIndex) {
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) return false;
        return obj instanceof IndexPath &&
                this.sectionIndex == ((IndexPath)obj).sectionIndex &&
                this.itemIndex == ((IndexPath)obj).itemIndex;
    }

    /**
     * Built from the same two indexes as equals, so equal paths hash alike.
     */
    @Override
    public int hashCode() {
        // Example: section 2, item 3 gives 65, and section 1 with the default item -1 gives 30;
        // different paths such as (0, 31) and (1, 0) can share a hash.
        return 31 * sectionIndex + itemIndex;
    }
}
