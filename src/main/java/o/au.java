package o;

public interface au {
   void initialize(ar menu);

   /**
    * Nested contract: initialize with an aq and an int type; getItemData exposes an aq.
    */
   public interface iF {
      aq getItemData();

      void initialize(aq item, int type);

      boolean prefersCondensedTitle();
   }
}
