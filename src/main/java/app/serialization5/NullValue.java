/*
 * Singleton value that renders as null, and through RenderableValue.toString prints as null; its
 * serializer() matches the annotation.
 */
package app.serialization5;

@td0.e_2(with = JsonNullSerializer.class)
public final class NullValue extends RenderableValue {
   public static final NullValue INSTANCE = new NullValue();

   @Override
   public final String render() {
      return "null";
   }

   public final td0.a_2 serializer() {
      return JsonNullSerializer.INSTANCE;
   }
}
