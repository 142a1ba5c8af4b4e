/*
 * Converts a four-field chapter request (manga id, page, page size, sort order) to and from any
 * kotlinx.serialization format. One shared instance owns a static descriptor, and the order of its
 * elements fixes the indices used by deserialize, childSerializers and the
 * ChapterRequestBody.writeSelf call made by serialize. Decoding reads either every field in order
 * or indexed fields until the decoder reports it is done. It records which fields were read in a
 * bit mask and hands that mask, with the values, to the ChapterRequestBody constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChapterRequestBodySerializer implements GeneratedSerializer {
   /**
    * INSTANCE is declared before the static block, so it already exists when it is passed to the
    * descriptor constructor there; static initializers run in textual order, and placing it below
    * would pass null.
    */
   public static final ChapterRequestBodySerializer INSTANCE = new ChapterRequestBodySerializer();
   private static final SerialDescriptor descriptor;

   private ChapterRequestBodySerializer() {
   }

   static {
      // Element i added here is index i everywhere else: mangaId 0, page 1, pageSize 2, sortOrder
      // 3. Each false flag marks that element as not optional.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.uk.honeymanga.ChapterRequestBody", INSTANCE, 4);
      generatedDescriptor.addElement("mangaId", false);
      generatedDescriptor.addElement("page", false);
      generatedDescriptor.addElement("pageSize", false);
      generatedDescriptor.addElement("sortOrder", false);
      descriptor = generatedDescriptor;
   }

   public final ChapterRequestBody deserialize(Decoder decoder) {
      String mangaId = null;
      int page = 0;
      int pageSize = 0;
      String sortOrder = null;

      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input;
      // Bit mask of the fields that were read
      int seenFields;
      int readFields;
      input = decoder.beginStructure(descriptor);
      // Formats that promise every element in declaration order take this branch, so all four are
      // read without index lookups and the mask is set to 15, binary 1111, one bit per field.
      if (input.decodeSequentially()) {
         mangaId = input.decodeStringElement(descriptor, 0);
         page = input.decodeIntElement(descriptor, 1);
         pageSize = input.decodeIntElement(descriptor, 2);
         sortOrder = input.decodeStringElement(descriptor, 3);
         seenFields = 15;
      } else {
         boolean reading = true;

         readFields = 0;
         while(reading) {
            // Each call names the next element present in the input, in any order. Fields absent
            // from the input keep their start values of null or 0 and leave their bit clear; input
            // holding only mangaId and page ends with readFields 1|2 = 3.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               mangaId = input.decodeStringElement(descriptor, 0);
               readFields |= 1;
               break;
            case 1:
               page = input.decodeIntElement(descriptor, 1);
               readFields |= 2;
               break;
            case 2:
               pageSize = input.decodeIntElement(descriptor, 2);
               readFields |= 4;
               break;
            case 3:
               sortOrder = input.decodeStringElement(descriptor, 3);
               readFields |= 8;
               break;
            default:
               // An index outside 0 to 3 matches no descriptor element, so decoding stops with an
               // error instead of dropping the value.
               throw new UnknownFieldException(index);
            }
         }

         seenFields = readFields;
      }

      input.endStructure(descriptor);
      return new ChapterRequestBody(seenFields, mangaId, page, pageSize, sortOrder, null);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, ChapterRequestBody value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ChapterRequestBody.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
   }

   /**
    * Untyped entry point of the serializer interface; any value that is not a ChapterRequestBody
    * fails the cast with ClassCastException.
    */
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ChapterRequestBody) value);
   }

   /**
    * The order must match the descriptor: string, int, int, string.
    */
   public KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{
          stringSerializer,
          IntSerializer.INSTANCE,
          IntSerializer.INSTANCE,
          stringSerializer
      };
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
