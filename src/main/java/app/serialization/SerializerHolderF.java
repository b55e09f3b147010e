/*
 * Supplies a serializer by passing the BarcodeRecognitionResponse companion's serializer to
 * a_2.of.
 */
package app.serialization;

import td0.a_2;

public final class SerializerHolderF {
   public final a_2 serializer() {
      a_2 serializer = a_2.of(BarcodeRecognitionResponse.Companion.serializer());
      return serializer;
   }
}
