/*
 * Parcelable base class whose subclasses each report a GroupId through kind().
 */
package app.product;

import android.os.Parcelable;

public abstract class ProductRequest implements Parcelable {
   public abstract GroupId kind();
}
