/*
 * Converts a response item (id, poster id, title, type and an optional, nullable genre list) to
 * and from kotlinx.serialization formats. The shared instance holds a static descriptor whose
 * element order fixes the indices used by deserialize, childSerializers and
 * ResponseData.writeSelf. The genre list serializer comes from slot 4 of
 * ResponseData.getChildSerializers(), a lazily resolved array. deserialize reads genres with it as
 * a nullable element, and childSerializers reports it wrapped as nullable. The values and a bit
 * mask of the elements read go to the ResponseData constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ResponseDataSerializer implements GeneratedSerializer {
   /**
    * It is declared ahead of the static block so a non-null instance is passed to the descriptor
    * constructor.
    */
   public static final ResponseDataSerializer INSTANCE = new ResponseDataSerializer();
   private static final SerialDescriptor descriptor;

   private ResponseDataSerializer() {
   }

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.uk.honeymanga.ResponseData", INSTANCE, 5);
      generatedDescriptor.addElement("id", false);
      generatedDescriptor.addElement("posterId", false);
      generatedDescriptor.addElement("title", false);
      generatedDescriptor.addElement("type", false);
      // Only genres is marked optional (true), so input may omit it; the other four elements are
      // flagged as required.
      generatedDescriptor.addElement("genres", true);
      descriptor = generatedDescriptor;
   }

    public final ResponseData deserialize(Decoder decoder) {
        CompositeDecoder input;
        // Bit mask of the fields that were read
        int seenFields;
        int readFields;
        String id = null;
        String posterId = null;
        String title = null;
        String type = null;
        // Stays null when genres is absent from the input or explicitly null in it.
        List<String> genres = null;
        // This is the same object that getDescriptor() returns.
        SerialDescriptor descriptor = ResponseDataSerializer.INSTANCE.getDescriptor();
        input = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = ResponseData.getChildSerializers();
        // In sequential mode all five elements are read in order, genres included, and the mask is
        // 31, binary 11111.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0);
            posterId = input.decodeStringElement(descriptor, 1);
            title = input.decodeStringElement(descriptor, 2);
            type = input.decodeStringElement(descriptor, 3);
            genres = (List)input.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy) childSerializers[4].getValue(), null);
            seenFields = 31;
        } else {
            boolean reading = true;

            readFields = 0;
            while(reading) {
                // Bits 1, 2, 4, 8 and 16 record elements 0 to 4. For example, an item without
                // genres ends with readFields 15, leaving bit 16 clear.
                int index = input.decodeElementIndex(descriptor);
                switch(index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        id = input.decodeStringElement(descriptor, 0);
                        readFields |= 1;
                        break;
                    case 1:
                        posterId = input.decodeStringElement(descriptor, 1);
                        readFields |= 2;
                        break;
                    case 2:
                        title = input.decodeStringElement(descriptor, 2);
                        readFields |= 4;
                        break;
                    case 3:
                        type = input.decodeStringElement(descriptor, 3);
                        readFields |= 8;
                        break;
                    case 4:
                        // The genres read so far are passed as the previous value in case the
                        // element repeats. The result may still be null.
                        genres = (List)input.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy)childSerializers[4].getValue(), genres);
                        readFields |= 16;
                        break;
                    default:
                        // Indices beyond 4 have no element in the descriptor, so decoding fails
                        // here.
                        throw new UnknownFieldException(index);
                }
            }

            seenFields = readFields;
        }

        input.endStructure(descriptor);
        return new ResponseData(
                seenFields,
                id,
                posterId,
                title,
                type,
                genres,
                null);
    }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, ResponseData value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ResponseData.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ResponseData) value);
   }

   public KSerializer[] childSerializers() {
      // Wrapped with getNullable so the reported child serializer accepts null, matching the
      // nullable decode of element 4.
      KSerializer genresSerializer = BuiltinSerializersKt.getNullable((KSerializer)ResponseData.getChildSerializers()[4].getValue());
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{
              stringSerializer,
              stringSerializer,
              stringSerializer,
              stringSerializer,
              genresSerializer
      };
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
