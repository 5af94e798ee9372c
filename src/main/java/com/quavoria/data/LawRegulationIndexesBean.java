/*
 * Describes one node in a tree of index entries. Each node has an id, display text, an int type
 * and a nested list of nodes of the same class, so the tree can be any depth.
 */
package com.quavoria.data;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LawRegulationIndexesBean {

    /**
     * Null until set. Code that walks the tree has to treat a null list as a leaf, just as it
     * treats an empty list.
     */
    @Nullable
    private List<LawRegulationIndexesBean> children;

    @Nullable
    private String id;

    @Nullable
    private String text;

    private int type;

    @Nullable
    public final List<LawRegulationIndexesBean> getChildren() {
        return this.children;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final int getType() {
        return this.type;
    }

    public final void setChildren(@Nullable List<LawRegulationIndexesBean> children) {
        this.children = children;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
