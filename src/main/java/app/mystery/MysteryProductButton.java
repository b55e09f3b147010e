/*
 * Abstract GameButtonControl that holds a text label and a ControlEvent, both fixed at
 * construction. The subclasses shown leave both out of equals.
 */
package app.mystery;

import app.game.ControlEvent;

import app.text2.TextResourceSource;

public abstract class MysteryProductButton extends GameButtonControl {

    public final TextResourceSource label;
    public final ControlEvent icon;

    public MysteryProductButton(TextResourceSource label, ControlEvent icon) {
        this.label = label;
        this.icon = icon;
    }
}
