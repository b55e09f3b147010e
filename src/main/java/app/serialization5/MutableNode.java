package app.serialization5;

/**
 * Adds a DerivedSerialBase getter and a BaseValue setter to both parents.
 */
public interface MutableNode extends wd0.d_2, wd0.b_2 {
   DerivedSerialBase getStructureDescriptor();

   void setBase(BaseValue node);
}
