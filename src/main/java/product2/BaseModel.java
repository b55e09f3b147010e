/*
 * Serializable abstract model requiring subclasses to supply an id and a Source.
 */
package product2;

import java.io.Serializable;

@td0.e_2
public abstract class BaseModel implements Serializable {
   public abstract String getId();

   public abstract Source getSource();
}
