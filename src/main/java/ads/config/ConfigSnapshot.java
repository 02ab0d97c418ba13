/*
 * Bundles twelve string values, each produced by StringDecoder.decode in the default constructor.
 * Nine are final; ninthValue, tenthValue and eleventhValue can be reassigned after construction.
 * The copy constructor copies every reference field by field.
 */
package ads.config;

import app.strings.StringDecoder;

public final class ConfigSnapshot {
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   public final String fourthValue;
   public final String fifthValue;
   public final String sixthValue;
   public final String seventhValue;
   public final String eighthValue;
   /**
    * These three fields are not final, so they can change after construction, and any config
    * sharing this snapshot sees the change.
    */
   public String ninthValue;
   public String tenthValue;
   public String eleventhValue;
   public final String twelfthValue;
   /**
    * Each field is decoded separately, so every new default snapshot makes twelve decode calls.
    */
   public ConfigSnapshot() {
      this.firstValue = StringDecoder.decode("");
      this.secondValue = StringDecoder.decode("");
      this.thirdValue = StringDecoder.decode("");
      this.fourthValue = StringDecoder.decode("");
      this.fifthValue = StringDecoder.decode("");
      this.sixthValue = StringDecoder.decode("");
      this.seventhValue = StringDecoder.decode("");
      this.eighthValue = StringDecoder.decode("");
      this.ninthValue = StringDecoder.decode("");
      this.tenthValue = StringDecoder.decode("");
      this.eleventhValue = StringDecoder.decode("");
      this.twelfthValue = StringDecoder.decode("");
   }
   /**
    * Copies references only; this works for the final string fields because strings are immutable.
    */
   public ConfigSnapshot(ConfigSnapshot other) {
      this.firstValue = other.firstValue;
      this.secondValue = other.secondValue;
      this.thirdValue = other.thirdValue;
      this.fourthValue = other.fourthValue;
      this.fifthValue = other.fifthValue;
      this.sixthValue = other.sixthValue;
      this.seventhValue = other.seventhValue;
      this.eighthValue = other.eighthValue;
      this.ninthValue = other.ninthValue;
      this.tenthValue = other.tenthValue;
      this.eleventhValue = other.eleventhValue;
      this.twelfthValue = other.twelfthValue;
   }
}
