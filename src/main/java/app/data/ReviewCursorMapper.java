/*
 * Maps the rows of a review query cursor to ReviewEntity objects and returns them as a list in
 * cursor order. The constructor passes the query, database and table names to j7.b_2 unchanged.
 */
package app.data;

import android.database.Cursor;

import app.productui.ProductUiUtils;
import app.review.ReviewEntity;
import app.sync.ValueCodec;

import java.time.OffsetDateTime;
import java.util.ArrayList;

public final class ReviewCursorMapper extends j7.b_2 {
   /**
    * Column positions are resolved once by name. The loop then advances with moveToNext from the
    * cursor's current position, so a cursor sitting before its first row yields one entity per
    * row, and an empty cursor yields an empty list.
    */
   @Override
   public final ArrayList e(Cursor cursor) {
      int reviewIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "review_id");
      int productIdIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_id");
      int productNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "product_name");
      int thumbnailUrlIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "thumbnail_url");
      int imageUrlIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "image_url");
      int brandNameIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "brand_name");
      int ratingIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "rating");
      int createdAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "created_at");
      int updatedAtIndex = ProductUiUtils.getColumnIndexOrThrow(cursor, "updated_at");
      ArrayList reviews = new ArrayList(cursor.getCount());

      while (cursor.moveToNext()) {
         String reviewId = cursor.getString(reviewIdIndex);
         String productId = cursor.getString(productIdIndex);
         String productName = cursor.getString(productNameIndex);
         String thumbnailUrl;
         // thumbnail_url and image_url may be NULL and pass through as null. The id, name and
         // brand columns are read without a NULL check.
         if (cursor.isNull(thumbnailUrlIndex)) {
            thumbnailUrl = null;
         } else {
            thumbnailUrl = cursor.getString(thumbnailUrlIndex);
         }

         String imageUrl;
         if (cursor.isNull(imageUrlIndex)) {
            imageUrl = null;
         } else {
            imageUrl = cursor.getString(imageUrlIndex);
         }

         String brandName = cursor.getString(brandNameIndex);
         int rating = cursor.getInt(ratingIndex);
         // Both timestamps are stored as text and parsed by ValueCodec.parseTimestamp into
         // OffsetDateTime values before the entity is built.
         OffsetDateTime createdAt = ValueCodec.parseTimestamp(cursor.getString(createdAtIndex));
         OffsetDateTime updatedAt = ValueCodec.parseTimestamp(cursor.getString(updatedAtIndex));
         // Arguments follow column order, with rating passed as the raw integer read from the row.
         reviews.add(new ReviewEntity(reviewId, productId, productName, thumbnailUrl, imageUrl, brandName, rating, createdAt, updatedAt));
      }

      return reviews;
   }

   public ReviewCursorMapper(h7.x_2 query, h7.t_2 database, String[] tables) {
      super(query, database, tables);
   }
}
