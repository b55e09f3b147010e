/*
 * Holds an eagerly created static instance and a static config field that stays null until
 * assigned.
 */
package app.holder2;

public final class AppHolder {
    public final static AppHolder instance = new AppHolder();

    public static i8.j_2 config;
}
