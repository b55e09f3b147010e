/*
 * Member-free interface; implementers share only this type.
 */
package app.ingredient2;

public interface IngredientItem {
}
