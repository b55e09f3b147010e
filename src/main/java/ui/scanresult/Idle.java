/*
 * A review result constant built with icon value -1 and a FromString title. Any two Idle objects
 * are equal by type, with a fixed hash and the name Idle.
 */
package ui.scanresult;

import app.productreview.ReviewResult;

import app.text2.FromString;

public final class Idle extends ReviewResult {
    public static final Idle IDLE = new Idle(-1, new FromString(""));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Icon and title are ignored; only the class is checked.
        return !(other instanceof Idle) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 563168122;
    }

    @Override
    public final String toString() {
        return "Idle";
    }

    public Idle(int iconRes, Object title) {
        super(iconRes, title);
    }
}
