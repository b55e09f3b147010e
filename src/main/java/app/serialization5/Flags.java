package app.serialization5;

/**
 * A set of six boolean options.
 */
public final class Flags {
    /**
     * All six fields default to false until set.
     */
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;

    public boolean flagA;
}
