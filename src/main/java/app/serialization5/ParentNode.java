package app.serialization5;

/**
 * Exposes a BaseValue node together with a DerivedSerialBase parent.
 */
public interface ParentNode extends wd0.c_2, wd0.a_2 {
   BaseValue getNode();

   DerivedSerialBase getParent();
}
