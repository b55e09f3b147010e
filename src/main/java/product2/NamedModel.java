/*
 * Serializable model base that stores a final name set at construction.
 */
package product2;

public abstract class NamedModel extends SerializableModel {
   public final String name;

   public NamedModel(String name) {
      this.name = name;
   }
}
