/*
 * Supplies a serializer by passing the BarcodeRecognitionProductResponse companion's serializer to
 * a_2.of.
 */
package app.serialization;

import td0.a_2;

public final class SerializerHolderB {
   public final a_2 serializer() {
      a_2 serializer = a_2.of(BarcodeRecognitionProductResponse.Companion.serializer());
      return serializer;
   }
}
