/*
 * BaseValue whose text comes from render(); toString delegates to it, and both the annotation and
 * Companion name ProfileResultListener.
 */
package app.serialization5;

@td0.e_2(with = ProfileResultListener.class)
public abstract class RenderableValue extends BaseValue {
   public static final ValueCompanion Companion = new ValueCompanion();

   public abstract String render();

   @Override
   public String toString() {
      return this.render();
   }
}
