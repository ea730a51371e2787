/*
 * Maps a BuyPolicyCategoriesModel passed as a plain Object to its long id, for use through the
 * single shared INSTANCE.
 */
package com.torriren.easylife.ui.policies;

import com.torriren.easylife.models.BuyPolicyCategoriesModel;

import java.util.function.ToLongFunction;

public final class BuyPolicyCategoriesIdFunction implements ToLongFunction {
   public static final BuyPolicyCategoriesIdFunction INSTANCE = new BuyPolicyCategoriesIdFunction();

   private BuyPolicyCategoriesIdFunction() {
   }

   @Override
   public final long applyAsLong(Object category) {
      return ((BuyPolicyCategoriesModel)category).getId();
   }
}
