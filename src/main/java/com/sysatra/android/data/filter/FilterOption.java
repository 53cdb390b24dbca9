/*
 * Represents one node of a selectable option tree, where selecting a node cascades to its whole
 * subtree and a parent's selected state is recomputed from its children.
 */
package com.sysatra.android.data.filter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FilterOption implements Serializable {
    public String value;
    public String text;
    public String urlValue;
    public Map<String, List<String>> displayOn;
    public List<FilterOption> options;
    public int selectionType;
    boolean selected;

    boolean hasUrlValue() {
        return urlValue != null;
    }

    public boolean hasOptions() {
        return options == null ? false : options.size() > 0;
    }

    /**
     * Sets this node and, recursively, all descendants to the same state.
     */
    public void select(boolean select) {
        this.selected = select;
        if (options != null) {
            for (FilterOption op : options) {
                op.select(select);
            }
        }
    }

    public boolean isSelected() {
        // A node with children recomputes its result on every call and writes it back into
        // selected. The result is true only if every child reports selected, recursively, so
        // leaves decide. A leaf returns its stored flag.
        if (hasOptions()) {
            for (FilterOption op : options) {
                if (!op.isSelected()) {
                    selected = false;
                    return selected;
                }
            }
            selected = true;
        }
        return selected;
    }

    /**
     * Derives this node's state through isSelected. It is true when some descendant is
     * selected but this node is not.
     */
    public boolean isPartiallySelected() {
        if (isSelected()) return false;
        if (hasOptions()) {
            for (FilterOption op : options) {
                if (op.isSelected() || op.isPartiallySelected()) {
                    return true;
                }
            }
        }
        return false;
    }
}
