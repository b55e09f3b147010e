/*
 * Resumes a paused calculateDiscountedPrices call on the ProductPriceMapper it was built with,
 * passing itself back as the continuation.
 */
package app.pricing;

import app.premium2.SubscriptionInfo;
import app.serialization4.OptionWithTrial;

import java.util.Iterator;
import java.util.List;

import coroutine3.c_2;

public final class SearchContinuation extends c_2 {
   public ProductPriceMapper owner;
   public String query;
   public Iterator iterator;
   public List items;
   public Object result;
   public final ProductPriceMapper search;
   public Object value;
   public OptionWithTrial response;
   public SubscriptionInfo request;
   public int label;

   public SearchContinuation(ProductPriceMapper search, c_2 searchIngredient) {
      super(searchIngredient);
      this.search = search;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed value is stored in value, and result is not written here.
      this.value = result;
      // The sign bit of label marks this entry as a resumption before control re-enters the
      // mapper.
      this.label |= Integer.MIN_VALUE;
      return this.search.calculateDiscountedPrices(null, this);
   }
}
