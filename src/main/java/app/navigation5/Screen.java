/*
 * Makes screens Parcelable, so Android can write them into a Parcel.
 */
package app.navigation5;

import android.os.Parcelable;

public interface Screen extends Parcelable {
}
