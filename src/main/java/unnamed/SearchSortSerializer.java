/*
 * Serializes a SearchSort as a two-element structure of nullable strings, named sortBy and
 * sortOrder. Both elements are optional in the descriptor, and both use the string serializer
 * wrapped as nullable. Decoding reads both elements in order when the decoder allows sequential
 * access. Otherwise it loops over indices until DECODE_DONE and sets one mask bit per element
 * seen. It then passes the mask and values to the SearchSort constructor, while encoding defers to
 * SearchSort.writeSelf inside a structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchSortSerializer implements GeneratedSerializer {
   public static final SearchSortSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private SearchSortSerializer() {
   }

   /**
    * Two entries for indices 0 and 1, both nullable strings, so a null sortBy or sortOrder is a
    * valid value for the format.
    */
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   public final SearchSort decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean continueDecoding = true;
      // Both start null so that a missing element and an explicit null yield the same field value;
      // only the mask bit tells them apart.
      String sortOrder = null;
      String sortBy = null;
      // bit mask of the elements that were present in the input
      int seenMask;
      if (input.decodeSequentially()) {
         KSerializer stringSerializer = StringSerializer.INSTANCE;
         sortBy = (String)input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
         sortOrder = (String)input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
         // 3 is binary 11, which marks both elements as present on the sequential path.
         seenMask = 3;
      } else {
         seenMask = 0;

         while(continueDecoding) {
            int index = input.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
               if (index != 0) {
                  if (index != 1) {
                     // Only indices 0 and 1 exist, so any other index throws instead of being
                     // ignored.
                     throw new UnknownFieldException(index);
                  }

                  KSerializer stringSerializer = StringSerializer.INSTANCE;
                  // The previous sortOrder is passed in so that a repeated element sees the value
                  // read earlier.
                  sortOrder = (String)input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, sortOrder);
                  seenMask |= 2;
               } else {
                  KSerializer stringSerializer = StringSerializer.INSTANCE;
                  sortBy = (String)input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, sortBy);
                  // Example: input holding only sortOrder ends with mask 2 and sortBy null; input
                  // holding both gives mask 3.
                  seenMask |= 1;
               }
            } else {
               continueDecoding = false;
            }
         }
      }

      // The structure is closed only after every element has been read, which lets the decoder
      // finish this object before its caller continues.
      input.endStructure(descriptor);
      return new SearchSort(seenMask, sortBy, sortOrder, null);
   }

   public final void encode(Encoder encoder, SearchSort value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      SearchSort.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public Object deserialize(Decoder decoder) {
      return decode(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      // Casting throws ClassCastException if the value is not a SearchSort.
      encode(encoder, (SearchSort)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      // INSTANCE is set before the descriptor because the descriptor is built with a reference to
      // it.
      INSTANCE = new SearchSortSerializer();
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.uk.honeymanga.SearchSort", INSTANCE, 2);
      // True marks sortBy and sortOrder as optional, so input may leave either one out.
      serialDescriptor.addElement("sortBy", true);
      serialDescriptor.addElement("sortOrder", true);
      descriptor = serialDescriptor;
   }
}
