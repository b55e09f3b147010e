/*
 * Holds five packed colors for a context menu with value equality: equals compares each color
 * through ComposeColor.areEqual, hashCode mixes the same five fields, and toString prints them by
 * name, so two instances with equal colors act as one key.
 */
package app.contextmenu;

import graphics.ComposeColor;

import helpers.BooleanHashHelper;

import helpers.HashCombiner;

import androidx.compose.ui.graphics.Color;

public final class ContextMenuColors {

    /**
     * Colors are kept as packed long values rather than Color objects; every comparison and hash
     * below works on these longs.
     */
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ContextMenuColors can be equal; fields are compared in declaration order
        // and the first mismatch returns false.
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        long background = this.backgroundColor;
        long otherBackground = contextMenuColors.backgroundColor;
        if (!ComposeColor.areEqual(background, otherBackground)) {
            return false;
        }
        if (!ComposeColor.areEqual(this.textColor, contextMenuColors.textColor)) {
            return false;
        }
        if (!ComposeColor.areEqual(this.iconColor, contextMenuColors.iconColor)) {
            return false;
        }
        if (!ComposeColor.areEqual(this.disabledTextColor, contextMenuColors.disabledTextColor)) {
            return false;
        }
        return ComposeColor.areEqual(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        int stable = ComposeColor.stable;
        Color.Companion listener = Color.Companion;
        long background = this.backgroundColor;
        // Starts from the background hash times 31, folds in the text, icon and disabled text
        // colors through HashCombiner with factor 31, then adds the disabled icon hash, using the
        // same five fields as equals so equal instances hash alike.
        return Long.hashCode(this.disabledIconColor) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Long.hashCode(background) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call receives a color plus the label of the following field, which chains the
        // labels in field order; the last color is appended on its own before the closing
        // parenthesis.
        BooleanHashHelper.appendValue(this.backgroundColor, ", textColor=", builder);
        BooleanHashHelper.appendValue(this.textColor, ", iconColor=", builder);
        BooleanHashHelper.appendValue(this.iconColor, ", disabledTextColor=", builder);
        BooleanHashHelper.appendValue(this.disabledTextColor, ", disabledIconColor=", builder);
        builder.append((Object) ComposeColor.asString(this.disabledIconColor));
        builder.append(')');
        return builder.toString();
    }

}
