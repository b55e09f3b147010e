/*
 * Abstract SimpleScreen subtype with no members; GameScreen and LootBoxScreen extend it.
 */
package app.navigation5;

public abstract class ValueScreen extends SimpleScreen {
}
