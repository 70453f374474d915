/*
 * A shared one-argument function that casts its input to UserProfile, passes it to
 * eex.IconCompatParcelizer with an empty name and returns the profile's userType.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ValueExtractor extends eez implements edu {
   public static final ValueExtractor INSTANCE = new ValueExtractor();

   @Override
   public final Object invoke(Object var0) {
      UserProfile var1 = (UserProfile)var0;
      eex.IconCompatParcelizer(var1, "");
      return var1.userType;
   }

   ValueExtractor() {
      super(1);
   }
}
