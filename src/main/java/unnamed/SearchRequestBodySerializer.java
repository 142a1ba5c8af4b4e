/*
 * Reads and writes a SearchRequestBody as a four-element structure: two ints for page and page
 * size, a nullable SearchSort, and a nullable list of filters. The sort element is handled by
 * SearchSortSerializer.INSTANCE, so sorts nest inside this structure. The filter list uses the
 * serializer from slot 3 of SearchRequestBody's lazy array. Decoding either reads all four
 * elements in order or loops over indices, building a bit mask of the elements present. That mask
 * is passed to the SearchRequestBody constructor, and encoding is delegated to
 * SearchRequestBody.writeSelf between beginStructure and endStructure.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SearchRequestBodySerializer implements GeneratedSerializer {
   public static final SearchRequestBodySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private SearchRequestBodySerializer() {
   }

   /**
    * Entries follow descriptor order 0 to 3. Sort and filters are wrapped with getNullable so that
    * a null value can be written and read for those two elements.
    */
   public final KSerializer[] childSerializers() {
      Lazy[] lazySerializers = SearchRequestBody.lazyChildSerializers();
      KSerializer sortSerializer = SearchSortSerializer.INSTANCE;
      return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(sortSerializer), BuiltinSerializersKt.getNullable((KSerializer)lazySerializers[3].getValue())};
   }

   public final SearchRequestBody decode(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = SearchRequestBody.lazyChildSerializers();
      boolean continueDecoding = true;
      SearchSort sort = null;
      List filters = null;
      // Page and pageSize default to 0 when the input omits them; their mask bits then stay clear,
      // so the constructor can tell a missing value from a real 0.
      int page = 0;
      int pageSize = 0;
      // bit mask of the elements that were present in the input
      int seenMask;
      if (input.decodeSequentially()) {
         page = input.decodeIntElement(descriptor, 0);
         pageSize = input.decodeIntElement(descriptor, 1);
         KSerializer sortSerializer = SearchSortSerializer.INSTANCE;
         sort = (SearchSort)input.decodeNullableSerializableElement(descriptor, 2, sortSerializer, null);
         filters = (List)input.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy)lazySerializers[3].getValue(), null);
         // 15 is binary 1111, which marks all four elements as read on the sequential path.
         seenMask = 15;
      } else {
         seenMask = 0;

         while(continueDecoding) {
            int index = input.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
               if (index != 0) {
                  if (index != 1) {
                     if (index == 2) {
                        KSerializer sortSerializer = SearchSortSerializer.INSTANCE;
                        // The sort read so far is passed as the previous value, so a repeated sort
                        // element reaches SearchSortSerializer with the earlier result.
                        sort = (SearchSort)input.decodeNullableSerializableElement(descriptor, 2, sortSerializer, sort);
                        seenMask |= 4;
                        continue;
                     }

                     if (index == 3) {
                        // The nullable decode accepts an explicit null in the input, and the bit
                        // is still set because the element was present.
                        filters = (List)input.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy)lazySerializers[3].getValue(), filters);
                        seenMask |= 8;
                        continue;
                     }

                     // Indices past 3 are not in the descriptor and end decoding with an
                     // exception.
                     throw new UnknownFieldException(index);
                  }

                  pageSize = input.decodeIntElement(descriptor, 1);
                  seenMask |= 2;
                  continue;
               }

               page = input.decodeIntElement(descriptor, 0);
               // Example: input with page and filters only gives mask 1 | 8 = 9, with pageSize 0
               // and sort null.
               seenMask |= 1;
            } else {
               continueDecoding = false;
            }
         }
      }

      // Closing the structure only after every element has been read keeps the decoder aligned for
      // whatever follows this body.
      input.endStructure(descriptor);
      return new SearchRequestBody(seenMask, page, pageSize, sort, filters, null);
   }

   public final void encode(Encoder encoder, SearchRequestBody value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      SearchRequestBody.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public Object deserialize(Decoder decoder) {
      return decode(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException when given anything other than a SearchRequestBody.
      encode(encoder, (SearchRequestBody)value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      // INSTANCE must exist before the descriptor, because the descriptor constructor takes it as
      // its serializer.
      INSTANCE = new SearchRequestBodySerializer();
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.uk.honeymanga.SearchRequestBody", INSTANCE, 4);
      // Page and pageSize are added with false, so they are required; sort and filters are added
      // with true, so they are optional. Indices follow the order of these calls.
      serialDescriptor.addElement("page", false);
      serialDescriptor.addElement("pageSize", false);
      serialDescriptor.addElement("sort", true);
      serialDescriptor.addElement("filters", true);
      descriptor = serialDescriptor;
   }
}
