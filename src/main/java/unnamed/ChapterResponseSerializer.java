/*
 * Converts a chapter response that wraps a single list element, data, to and from
 * kotlinx.serialization formats. The list serializer is not built here. Both deserialize and
 * childSerializers take it from slot 0 of ChapterResponse.getChildSerializers(), a lazily resolved
 * array, so decoding and the reported child serializer use the same one. The read mask (1 if data
 * was seen, 0 if not) goes with the list to the ChapterResponse constructor, and serialize leaves
 * field writing to ChapterResponse.writeSelf.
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

public final class ChapterResponseSerializer implements GeneratedSerializer {
   public static final ChapterResponseSerializer INSTANCE = new ChapterResponseSerializer();
   private static final SerialDescriptor descriptor;

   private ChapterResponseSerializer() {
   }

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.uk.honeymanga.ChapterResponse", INSTANCE, 1);
      generatedDescriptor.addElement("data", false);
      descriptor = generatedDescriptor;
   }

   public final ChapterResponse deserialize(Decoder decoder) {
      List data = null;

      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input;
      // Bit mask of the fields that were read
      int seenFields;
      int readFields;
      input = decoder.beginStructure(descriptor);
      // The array is fetched once before branching, so both paths resolve the same Lazy; getValue
      // produces the list serializer when first called.
      Lazy[] childSerializers = ChapterResponse.getChildSerializers();
      if (input.decodeSequentially()) {
         // The only element is read directly. null is passed as the previous value because nothing
         // has been read yet, and the mask becomes 1.
         data = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), null);
         seenFields = 1;
      } else {
         boolean reading = true;

         readFields = 0;
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               // The list read so far is handed over as the previous value, which matters only if
               // data appears more than once in the input.
               data = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), data);
               readFields |= 1;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         seenFields = readFields;
      }

      input.endStructure(descriptor);
      // If data never appeared, data is still null and seenFields is 0 when the constructor is
      // called.
      return new ChapterResponse(seenFields, data, null);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, ChapterResponse value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ChapterResponse.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ChapterResponse) value);
   }

   public KSerializer[] childSerializers() {
      // This reads the same lazy slot as deserialize, so the declared child serializer and the
      // decoding serializer agree.
      return new KSerializer[]{(KSerializer)ChapterResponse.getChildSerializers()[0].getValue()};
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
