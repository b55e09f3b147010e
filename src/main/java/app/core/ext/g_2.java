/*
 * Interface with three default methods that answer false, an empty list and false, plus eight
 * abstract methods that implementers supply.
 */
package app.core.ext;

import java.util.List;

import kotlin.collections.EmptyList;

import app.dispatch4.g1_2;

public interface g_2 {
   default boolean f() {
      return false;
   }

   /**
    * Returns Kotlin's shared EmptyList singleton, not a new list.
    */
   default List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   default boolean h() {
      return false;
   }

   g1_2 e();

   String g();

   int i(String name);

   int j();

   String k(int index);

   List l(int index);

   g_2 m(int index);

   boolean n(int index);
}
