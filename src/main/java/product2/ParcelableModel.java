/*
 * Empty abstract base that declares Parcelable and leaves its methods to subclasses.
 */
package product2;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {
}
