/*
 * Converts a SearchFilter to and from any kotlinx.serialization format as a three-element
 * structure made of two strings and a list. Decoding takes one of two paths. If the decoder allows
 * sequential access, it reads every element in order. Otherwise it loops over element indices
 * until DECODE_DONE and records in a bit mask which elements arrived. The mask goes to the
 * SearchFilter constructor with the values. Encoding opens a structure and lets
 * SearchFilter.writeSelf write the elements, using the element names and indices 0 to 2 fixed by
 * the descriptor in the static block.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchFilterSerializer implements GeneratedSerializer {
   public static final SearchFilterSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private SearchFilterSerializer() {
   }

   /**
    * Order must match the descriptor's indices. Index 0 and 1 use the string serializer, and index
    * 2 uses the list serializer taken from slot 2 of SearchFilter's lazy array; the other slots
    * are not read here.
    */
   public final KSerializer[] childSerializers() {
      Lazy[] lazySerializers = SearchFilter.lazyChildSerializers();
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)lazySerializers[2].getValue()};
   }

   public final SearchFilter decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = SearchFilter.lazyChildSerializers();
      // Fields start as null so that an element the input leaves out reaches the constructor as
      // null, with its mask bit clear.
      boolean continueDecoding = true;
      List filterValue = null;
      String filterOperator = null;
      String filterBy = null;
      // bit mask of the elements that were present in the input
      int seenMask;
      if (input.decodeSequentially()) {
         filterBy = input.decodeStringElement(descriptor, 0);
         filterOperator = input.decodeStringElement(descriptor, 1);
         filterValue = (List)input.decodeSerializableElement(descriptor, 2, (DeserializationStrategy)lazySerializers[2].getValue(), null);
         // 7 is binary 111, which marks all three elements as present, since the sequential path
         // reads every one of them.
         seenMask = 7;
      } else {
         seenMask = 0;

         while(continueDecoding) {
            int index = input.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        // Any index outside 0 to 2 is not in the descriptor, so decoding fails
                        // rather than skipping it.
                        throw new UnknownFieldException(index);
                     }

                     // The list read so far is passed as the previous value, so an element that
                     // appears twice hands the earlier list to the list deserializer.
                     filterValue = (List)input.decodeSerializableElement(descriptor, 2, (DeserializationStrategy)lazySerializers[2].getValue(), filterValue);
                     seenMask |= 4;
                     continue;
                  }

                  filterOperator = input.decodeStringElement(descriptor, 1);
                  seenMask |= 2;
                  continue;
               }

               // Example: input with only filterBy and filterValue ends with mask 1 | 4 = 5,
               // leaving filterOperator null.
               filterBy = input.decodeStringElement(descriptor, 0);
               seenMask |= 1;
            } else {
               continueDecoding = false;
            }
         }
      }

      // endStructure runs only after the loop ends or the sequential reads finish, so the decoder
      // closes the structure after all elements are consumed.
      input.endStructure(descriptor);
      return new SearchFilter(seenMask, filterBy, filterOperator, filterValue, null);
   }

   public final void encode(Encoder encoder, SearchFilter value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      SearchFilter.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
   }

   /**
    * Untyped bridge for KSerializer that returns the typed result of decode.
    */
   public Object deserialize(Decoder decoder) {
      return decode(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a SearchFilter.
      encode(encoder, (SearchFilter)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      // INSTANCE is assigned first because the descriptor below is built with it; in the other
      // order it would receive null.
      INSTANCE = new SearchFilterSerializer();
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.uk.honeymanga.SearchFilter", INSTANCE, 3);
      // The false flag marks each element as not optional, in the same order as the indices decode
      // expects.
      serialDescriptor.addElement("filterBy", false);
      serialDescriptor.addElement("filterOperator", false);
      serialDescriptor.addElement("filterValue", false);
      descriptor = serialDescriptor;
   }
}
