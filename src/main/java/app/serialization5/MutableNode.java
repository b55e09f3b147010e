/*
 * Encoder and CompositeEncoder that exposes a DerivedSerialBase and takes a BaseValue.
 */
package app.serialization5;

public interface MutableNode extends kotlinx.serialization.encoding.Encoder, kotlinx.serialization.encoding.CompositeEncoder {
   DerivedSerialBase getStructureDescriptor();

   void setBase(BaseValue node);
}
