/*
 * Shared color constants and a list of section headers, all computed once when the class loads and
 * never changed afterwards.
 */
package app.favorite.ui;

import kotlinx.collections.immutable.PersistentList;
import app.community6.UiUtils;


import app.util.AppHelpers;

public abstract class FavoriteColors {
    public static final long colorSafe;
    public static final long colorCaution;
    public static final long colorDanger;
    public static final long colorNeutral;
    public static final long colorWarning;
    public static final long colorHighlight;
    public static final long colorInfo;
    public static final PersistentList statusFlow;

    static {
        // Each color is UiUtils.shiftColor applied to a fixed long constant. The seven results are
        // independent of one another.
        colorSafe = UiUtils.shiftColor(4292864222L);
        colorCaution = UiUtils.shiftColor(4292797431L);
        colorDanger = UiUtils.shiftColor(4285564887L);
        colorNeutral = UiUtils.shiftColor(4293713391L);
        colorWarning = UiUtils.shiftColor(4288368873L);
        colorHighlight = UiUtils.shiftColor(4294828498L);
        colorInfo = UiUtils.shiftColor(4293286988L);
        // statusFlow holds every SectionHeader entry, passed through AppHelpers.toImmutableSet.
        statusFlow = AppHelpers.toImmutableSet(SectionHeader.entries);
    }
}
