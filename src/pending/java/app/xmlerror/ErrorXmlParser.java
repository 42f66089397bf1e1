/*
 * Reads an XML error body into an XmlError made of a request id, a code and a message. The static
 * block defines one string key for each of the Message, Code and RequestId child elements. It also
 * builds ERROR_PATH from the Error element name and those three keys. parseError opens a struct
 * reader over ERROR_PATH, then pulls field indexes one at a time until the reader reports none
 * left, and builds the result from whatever values it collected.
 */
package app.xmlerror;

import app.inspection.model.ElementName;
import app.json.ElementKey;
import app.json.ParseFailureException;
import app.json.ParsedData;
import app.json.ReaderFactory;
import app.json.SchemaNode;
import app.json.TokenReader;
import app.json.TokenType;
import builders.SetBuilder;

import java.util.LinkedHashSet;

public abstract class ErrorXmlParser {
   public static final ElementKey MESSAGE_FIELD;
   public static final ElementKey CODE_FIELD;
   public static final ElementKey REQUEST_ID_FIELD;
   public static final ParsedData ERROR_PATH;

   // returns null when the body cannot be parsed
   public static XmlError parseError(ReaderFactory factory) {
      XmlError error = null;
      try {
         TokenReader reader = factory.openStruct(ERROR_PATH);
         String requestId = null;
         String code = null;
         String message = null;
         // Each pass compares the next field index with the message, code and request id keys and
         // skips the value of any field that matches none of them. A null index ends the loop. A
         // repeated field overwrites its earlier value, and a field that never appears stays null.
         // For example, the fields Code, then an unknown field, then Message give XmlError(null,
         // code, message).
         while (true) {
            Integer index = reader.findNextFieldIndex();
            int messageIndex = MESSAGE_FIELD.index;
            if (index == null || index.intValue() != messageIndex) {
               int codeIndex = CODE_FIELD.index;
               if (index == null || index.intValue() != codeIndex) {
                  int requestIdIndex = REQUEST_ID_FIELD.index;
                  if (index == null || index.intValue() != requestIdIndex) {
                     if (index != null) {
                        reader.skipValue();
                        continue;
                     }
                     return new XmlError(requestId, code, message);
                  }
                  requestId = reader.readString();
               } else {
                  code = reader.readString();
               }
            } else {
               message = reader.readString();
            }
         }
      } catch (ParseFailureException e) {
      }
      return error;
   }

   static {
      TokenType type = TokenType.STRING;
      MESSAGE_FIELD = new ElementKey(type, u7.n_2.E0(new SchemaNode[]{new ElementName("Message")}), 0);
      CODE_FIELD = new ElementKey(type, u7.n_2.E0(new SchemaNode[]{new ElementName("Code")}), 0);
      REQUEST_ID_FIELD = new ElementKey(type, u7.n_2.E0(new SchemaNode[]{new ElementName("RequestId")}), 0);
      // ERROR_PATH is built from the Error element name followed by the message, code and request
      // id keys, in that order.
      SetBuilder builder = new SetBuilder(5);
      ((LinkedHashSet)builder.entries).add(new ElementName("Error"));
      builder.addField(MESSAGE_FIELD);
      builder.addField(CODE_FIELD);
      builder.addField(REQUEST_ID_FIELD);
      ERROR_PATH = new ParsedData(builder);
   }
}
