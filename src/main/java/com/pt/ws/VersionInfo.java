package com.pt.ws;

public class VersionInfo {

   public Integer level;
   public String text;

   public VersionInfo(Integer l, String t) {
      this.level = l;
      this.text = t;
   }

   /**
    * Parses a string of the form text,level.
    * @param version the text and level separated by a comma
    */
   public VersionInfo(String version) {
      // split drops trailing empty strings, so "," gives length 0 and becomes "n/a,0".
      String[] ins = version.split(",");

      if (ins.length == 2) {
         try {
            // If the level does not parse, it stays null while the text is still set.
            level = Integer.parseInt(ins[1]);
         }
         catch (NumberFormatException nfe) {
            // no action required
         }
         text = ins[0];
      } else if (ins.length == 0){
         level = 0;
         text = "n/a";
      } else {
         // A string with no comma or with more than one comma, such as "abc" or "a,b,c", throws
         // here.
         throw new IllegalArgumentException("Bad version info = " + version);
      }
   }

   @Override
   public String toString() {
      return text + "," + level;
   }
}
