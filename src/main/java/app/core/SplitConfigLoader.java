/*
 * Purchase-starting task: execute checks the product with eex, builds and interns a string, then
 * passes the product to the repository's purchase method and returns ebh.read. The decoder uses
 * four static XOR values that the static initializer sets before any call. The nested
 * SplitXmlParser walks an XmlPullParser document of splits, module, language and entry elements.
 * It gathers a language to module to split table and returns it as an unmodifiable
 * PurchaseManager.SplitMapping. On XML, I/O or illegal-state errors it returns null.
 */
package app.core;

import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class SplitConfigLoader extends LiveDataTask<InAppPurchaseProduct, Unit> {
   private static char xorChar = 0;
   private static int xorInt = 0;
   private static int flowCounter = 1;
   private static long xorLong = 0L;
   private static int flowState = 0;

   private final InAppPurchaseRepository inAppPurchase;

   static {
      initDecryptStatics();
      flowState = flowCounter + 75 & 127;
   }

   public SplitConfigLoader(InAppPurchaseRepository inAppPurchaseRepository) {
      super();
      eex.IconCompatParcelizer(inAppPurchaseRepository, "inAppPurchase");
      this.inAppPurchase = inAppPurchaseRepository;
   }

   @Override
   public final Unit execute(InAppPurchaseProduct product) {
      flowState = flowCounter + 107 & 127;
      eex.IconCompatParcelizer(product, "parameters");
      int size = View.MeasureSpec.getSize(0);
      char[] seed = {};
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      decryptString(size, seed, (char) (62243 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), new char[] {}, new char[] {}).intern();
      // Hands the product to the shared repository; the caller gets only ebh.read back.
      this.inAppPurchase.purchase(product);
      Unit result = ebh.read;
      flowState = flowCounter + 95 & 127;
      return result;
   }

   private static String decryptString(int length, char[] src, char key, char[] keys, char[] additionalKeys) {
      flowCounter = flowState + 51 & 127;
      // Works on copies, so the caller's src and additionalKeys arrays are left unchanged. src
      // needs at least four chars and additionalKeys at least three, because of the indexes used
      // below.
      char[] iv = src.clone();
      char[] encKeys = additionalKeys.clone();
      iv[0] ^= key;
      encKeys[2] += (char) length;
      int keysLength = keys.length;
      char[] dst = new char[keysLength];

      for (int pos = 0; pos < keysLength; ++pos) {
         // KeyMixer updates iv for each position before it is read. Each output char is keys[pos]
         // XOR iv[(pos+3)%4] XOR the low 32 bits of xorLong XOR xorInt XOR xorChar, cut to 16
         // bits.
         KeyMixer.mix(iv, encKeys, pos);
         dst[pos] = (char) (keys[pos] ^ iv[(pos + 3) % 4] ^ (int) xorLong ^ xorInt ^ xorChar);
         flowState = flowCounter + 123 & 127;
      }

      return new String(dst);
   }

   /**
    * Called from the static initializer, so the XOR values are set before the first decode.
    */
   static void initDecryptStatics() {
      xorChar = 0;
      xorLong = 6902585555426040537L;
      xorInt = 0;
   }

   /**
    * Parses a splits XML document into a PurchaseManager.SplitMapping; entries collect in
    * moduleLanguageMap while parse runs.
    */
   public static final class SplitXmlParser {
      private XmlPullParser parser;
      private ModuleLanguageMap moduleLanguageMap;

      private SplitXmlParser() {
      }

      public SplitXmlParser(XmlPullParser parser) {
         this.moduleLanguageMap = new ModuleLanguageMap();
         this.parser = parser;
      }

      /**
       * Linear scan over the current tag's attributes that returns the first value whose name
       * matches, or null when none does, so callers can tell a missing attribute.
       */
      private String getAttribute(String attributeName) {
         for (int i = 0; i < this.parser.getAttributeCount(); ++i) {
            if (this.parser.getAttributeName(i).equals(attributeName)) {
               return this.parser.getAttributeValue(i);
            }
         }

         return null;
      }

      // Skips the current element together with everything nested in it.
      private void skipElement() throws IOException, XmlPullParserException {
         // Expects the parser on a START_TAG, already counted as depth 1; event 2 is START_TAG and
         // 3 is END_TAG. For <a><b/></a> starting at <a>: START b gives 2, END b gives 1 and END a
         // gives 0, so it returns just after the matching end tag.
         int depth = 1;
         while (depth != 0) {
            int event = this.parser.next();
            if (event == 2) {
               ++depth;
            } else if (event == 3) {
               --depth;
            }
         }
      }

      public final PurchaseManager.SplitMapping parse() {
         try {
            // Event 1 is END_DOCUMENT; every top-level element other than splits is skipped whole.
            while (this.parser.next() != 1) {
               if (this.parser.getEventType() == 2) {
                  if (!this.parser.getName().equals("splits")) {
                     this.skipElement();
                  } else {
                     // Each nested loop reads children until its parent's END_TAG. Only module
                     // with a name, then language, then entry are descended into; any other
                     // element is skipped with its content.
                     while (this.parser.next() != 3) {
                        if (this.parser.getEventType() == 2) {
                           if (this.parser.getName().equals("module")) {
                              String moduleName = this.getAttribute("name");
                              if (moduleName != null) {
                                 while (this.parser.next() != 3) {
                                    if (this.parser.getEventType() == 2) {
                                       if (this.parser.getName().equals("language")) {
                                          while (this.parser.next() != 3) {
                                             if (this.parser.getEventType() == 2) {
                                                if (this.parser.getName().equals("entry")) {
                                                   String language = this.getAttribute("key");
                                                   String split = this.getAttribute("split");
                                                   // Consumes the entry's end tag, so the next next()
                                                   // sees the following sibling instead of ending the
                                                   // language loop early.
                                                   this.skipElement();
                                                   // Entries without key or split are dropped. A
                                                   // repeated language and module pair keeps the last
                                                   // split read. For module "base" with entry key "fr"
                                                   // and split "config.fr", the map gains {"fr":
                                                   // {"base": "config.fr"}}.
                                                   if (language != null && split != null) {
                                                      ModuleLanguageMap map = this.moduleLanguageMap;
                                                      if (!map.languageMap.containsKey(language)) {
                                                         map.languageMap.put(language, new HashMap<>());
                                                      }

                                                      Map<String, String> moduleMap = map.languageMap.get(language);
                                                      moduleMap.put(moduleName, split);
                                                   }
                                                } else {
                                                   this.skipElement();
                                                }
                                             }
                                          }
                                       } else {
                                          this.skipElement();
                                       }
                                    }
                                 }
                              } else {
                                 this.skipElement();
                              }
                           } else {
                              this.skipElement();
                           }
                        }
                     }
                  }
               }
            }

            // Inner maps are copied into new HashMaps and, like the outer map, wrapped
            // unmodifiable, so the returned mapping cannot change the parser's table.
            ModuleLanguageMap returnMap = this.moduleLanguageMap;
            Map<String, Map<String, String>> languages = new HashMap<>();

            for (Map.Entry<String, Map<String, String>> entry: returnMap.languageMap.entrySet()) {
               languages.put(entry.getKey(), Collections.unmodifiableMap(new HashMap<>(entry.getValue())));
            }

            return new PurchaseManager.SplitMapping(Collections.unmodifiableMap(languages));
         } catch (XmlPullParserException | IOException e) {
            return null;
         } catch (IllegalStateException e) {
            return null;
         }
      }
   }
}
