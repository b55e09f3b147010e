/*
 * Notification event carrying whether a permission is granted; equality and hash depend on that
 * one flag alone.
 */
package app.notification.state;

import app.text.BooleanHashHelper;

public final class PermissionStatusChanged implements NotificationEvent {
   public final boolean isGranted;

   public PermissionStatusChanged(boolean isGranted) {
      this.isGranted = isGranted;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof PermissionStatusChanged)) {
         return false;
      } else {
         PermissionStatusChanged other = (PermissionStatusChanged)object;
         return this.isGranted == other.isGranted;
      }
   }

   @Override
   public final int hashCode() {
      // Gives 1231 when granted and 1237 when not, so the two possible values hash apart.
      return Boolean.hashCode(this.isGranted);
   }

   @Override
   public final String toString() {
      // The text prefix reads OnPermissionStatusChanges rather than the class name, so logs show
      // that label.
      return BooleanHashHelper.formatBoolean("OnPermissionStatusChanges(isGranted=", ")", this.isGranted);
   }
}
