/*
 * Decoder and CompositeDecoder that also exposes a BaseValue node and a DerivedSerialBase parent.
 */
package app.serialization5;

public interface ParentNode extends kotlinx.serialization.encoding.Decoder, kotlinx.serialization.encoding.CompositeDecoder {
   BaseValue getNode();

   DerivedSerialBase getParent();
}
