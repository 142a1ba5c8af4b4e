/*
 * Converts one chapter entry (id, volume, chapter and sub-chapter numbers, manga id, last update
 * and a monetized flag) to and from kotlinx.serialization formats. A single shared instance holds
 * the static descriptor, whose element order sets the indices that deserialize, childSerializers
 * and ChapterResponseList.writeSelf all rely on. deserialize collects the seven values plus a bit
 * mask of the elements read and passes both to the ChapterResponseList constructor. serialize
 * wraps writeSelf between beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChapterResponseListSerializer implements GeneratedSerializer {
   /**
    * It must stay above the static block so the descriptor constructor receives this instance
    * rather than null.
    */
   public static final ChapterResponseListSerializer INSTANCE = new ChapterResponseListSerializer();
   private static final SerialDescriptor descriptor;

   private ChapterResponseListSerializer() {
   }

   static {
      // Seven elements are indexed 0 to 6 in the order added, and every one is flagged as not
      // optional.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.uk.honeymanga.ChapterResponseList", INSTANCE, 7);
      generatedDescriptor.addElement("id", false);
      generatedDescriptor.addElement("volume", false);
      generatedDescriptor.addElement("chapterNum", false);
      generatedDescriptor.addElement("subChapterNum", false);
      generatedDescriptor.addElement("mangaId", false);
      generatedDescriptor.addElement("lastUpdated", false);
      generatedDescriptor.addElement("isMonetized", false);
      descriptor = generatedDescriptor;
   }

   public final ChapterResponseList deserialize(Decoder decoder) {
      // These start values are what the constructor receives for fields missing from the input: 0
      // for the numbers, false for isMonetized and null for the strings.
      int volume = 0;
      int chapterNum = 0;
      int subChapterNum = 0;
      String id = null;
      String lastUpdated = null;
      String mangaId = null;
      boolean isMonetized = false;

      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input;
      // Bit mask of the fields that were read
      int seenFields;
      int readFields;
      input = decoder.beginStructure(descriptor);
      // Sequential formats supply all seven elements in order, so the mask is 127, binary 1111111.
      if (input.decodeSequentially()) {
         id = input.decodeStringElement(descriptor, 0);
         volume = input.decodeIntElement(descriptor, 1);
         chapterNum = input.decodeIntElement(descriptor, 2);
         subChapterNum = input.decodeIntElement(descriptor, 3);
         mangaId = input.decodeStringElement(descriptor, 4);
         lastUpdated = input.decodeStringElement(descriptor, 5);
         isMonetized = input.decodeBooleanElement(descriptor, 6);
         seenFields = 127;
      } else {
         boolean reading = true;

         readFields = 0;
         while(reading) {
            // Bit i of readFields is set when element i is read. For example, an entry carrying
            // only id, chapterNum and isMonetized gives 1|4|64 = 69.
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
               volume = input.decodeIntElement(descriptor, 1);
               readFields |= 2;
               break;
            case 2:
               chapterNum = input.decodeIntElement(descriptor, 2);
               readFields |= 4;
               break;
            case 3:
               subChapterNum = input.decodeIntElement(descriptor, 3);
               readFields |= 8;
               break;
            case 4:
               mangaId = input.decodeStringElement(descriptor, 4);
               readFields |= 16;
               break;
            case 5:
               lastUpdated = input.decodeStringElement(descriptor, 5);
               readFields |= 32;
               break;
            case 6:
               isMonetized = input.decodeBooleanElement(descriptor, 6);
               readFields |= 64;
               break;
            default:
               // Any index beyond 6 has no matching element in the descriptor and aborts decoding.
               throw new UnknownFieldException(index);
            }
         }

         seenFields = readFields;
      }

      // endStructure follows the last read on both branches so the decoder can close the object
      // before the result is built.
      input.endStructure(descriptor);
      return new ChapterResponseList(seenFields, id, volume, chapterNum, subChapterNum, mangaId, lastUpdated, isMonetized, null);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, ChapterResponseList value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ChapterResponseList.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
   }

   /**
    * Bridge for the untyped serializer interface; a value of any other type fails the cast.
    */
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ChapterResponseList) value);
   }

   /**
    * Returned in descriptor order: string id, three ints, two strings, then the boolean. The same
    * serializer instances are reused for repeated types.
    */
   public KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer intSerializer = IntSerializer.INSTANCE;
      return new KSerializer[]{
          stringSerializer,
          intSerializer,
          intSerializer,
          intSerializer,
          stringSerializer,
          stringSerializer,
          BooleanSerializer.INSTANCE
      };
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
