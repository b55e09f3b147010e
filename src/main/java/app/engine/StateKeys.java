/*
 * Gathers five shared TaggedDelegate constants, each built from a string equal to its field name
 * and the same number 2; the class is abstract, so it cannot be instantiated directly.
 */
package app.engine;

import app.settings.codec.TaggedDelegate;

public abstract class StateKeys {
    public static final TaggedDelegate STATE_COMPLETED = new TaggedDelegate("STATE_COMPLETED", 2);
    public static final TaggedDelegate STATE_CANCELLED = new TaggedDelegate("STATE_CANCELLED", 2);
    public static final TaggedDelegate STATE_REG = new TaggedDelegate("STATE_REG", 2);
    public static final TaggedDelegate PARAM_CLAUSE_0 = new TaggedDelegate("PARAM_CLAUSE_0", 2);
    public static final TaggedDelegate NO_RESULT = new TaggedDelegate("NO_RESULT", 2);
}
