package app.lottie.state;

import app.strings.BooleanHashHelper;

/**
 * Immutable holder whose equality and hash depend on the flag and the intro animation's progress.
 */
public final class MysteryDescriptionState {

    public final boolean isStartContentAnimation;

    public MysteryDescriptionState(boolean isStartContentAnimation) {
        this(isStartContentAnimation, 0f);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MysteryDescriptionState)) return false;
        MysteryDescriptionState other = (MysteryDescriptionState) obj;
        return this.isStartContentAnimation == other.isStartContentAnimation && Float.compare(progress, other.progress) == 0;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isStartContentAnimation) * 31 + Float.hashCode(progress);
    }

    public final String toString() {
        // The argument order is prefix, suffix, then the value, giving
        // "MysteryDescriptionState(isStartContentAnimation=true)".
        return BooleanHashHelper.concatBoolean(
                "MysteryDescriptionState(isStartContentAnimation=",
                ")",
                this.isStartContentAnimation);
    }

    // the intro's progress, actions and effects
    /** The intro animation's progress, 0..1. */
    public final float progress;

    public MysteryDescriptionState(boolean isStartContentAnimation, float progress) {
        this.isStartContentAnimation = isStartContentAnimation;
        this.progress = progress;
    }

    /** What the mystery intro screen sends: start the game, skip it, or its animation's progress. */
    public abstract static class Action {
        public static final Action Start = new Named("Start");
        public static final Action Skip = new Named("Skip");

        private static final class Named extends Action {
            private final String name;

            Named(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return name;
            }
        }

        /** The intro animation's progress changed. */
        public static final class ProgressChanged extends Action {
            public final float progress;

            public ProgressChanged(float progress) {
                this.progress = progress;
            }

            @Override
            public boolean equals(Object obj) {
                return obj instanceof ProgressChanged && Float.compare(progress, ((ProgressChanged) obj).progress) == 0;
            }

            @Override
            public int hashCode() {
                return Float.hashCode(progress);
            }

            @Override
            public String toString() {
                return "ProgressChanged(progress=" + progress + ")";
            }
        }
    }

    /** What the intro's view model asks its screen to do: go on to the game, or leave it. */
    public static final class Effect {
        public static final Effect Start = new Effect("Start");
        public static final Effect Skip = new Effect("Skip");

        private final String name;

        private Effect(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
