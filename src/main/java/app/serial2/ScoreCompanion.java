/*
 * serializer() returns td0.a_2.of applied to the GetCommunityTopicsResponseSerializer singleton.
 */
package app.serial2;

public final class ScoreCompanion {
   public final td0.a_2 serializer() {
      return td0.a_2.of(GetCommunityTopicsResponseSerializer.INSTANCE);
   }
}
