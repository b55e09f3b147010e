/*
 * Final subclass that passes descriptor and parent to DerivedSerialBase unchanged.
 */
package app.serialization5;

import a60.f_2;

public final class DerivedSerialClass extends DerivedSerialBase {
   public DerivedSerialClass(ClassDescriptor descriptor, f_2 parent) {
      super(descriptor, parent);
   }
}
