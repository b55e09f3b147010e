/*
 * serializer() returns td0.a_2.of applied to the GetCommunityTopicResponseSerializer singleton.
 */
package app.serial2;

public final class GroupCompanion {
   public final td0.a_2 serializer() {
      return td0.a_2.of(GetCommunityTopicResponseSerializer.INSTANCE);
   }
}
