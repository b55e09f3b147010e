/*
 * Immutable value holding two flags, checkbox checked and description needed, with equality,
 * hashing and text all built from both fields.
 */
package app.notification.state;

public final class NotificationState {
   public final boolean isCheckboxChecked;
   public final boolean isDescriptionNeeded;

   public NotificationState(boolean isCheckboxChecked, boolean isDescriptionNeeded) {
      this.isCheckboxChecked = isCheckboxChecked;
      this.isDescriptionNeeded = isDescriptionNeeded;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof NotificationState)) {
         return false;
      } else {
         NotificationState other = (NotificationState)object;
         // Fields are compared in declaration order; two instances are equal only when both flags
         // match.
         if (this.isCheckboxChecked != other.isCheckboxChecked) {
            return false;
         } else {
            return this.isDescriptionNeeded == other.isDescriptionNeeded;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode yields 1231 for true and 1237 for false, so checked true with description
      // false gives 1237 + 1231 * 31 = 39398.
      int checkedHash = Boolean.hashCode(this.isCheckboxChecked);
      int descriptionHash = Boolean.hashCode(this.isDescriptionNeeded);
      return descriptionHash + checkedHash * 31;
   }

   @Override
   public final String toString() {
      boolean checked = this.isCheckboxChecked;
      boolean descriptionNeeded = this.isDescriptionNeeded;
      return "NotificationState(isCheckboxChecked=" + checked + ", isDescriptionNeeded=" + descriptionNeeded + ")";
   }
}
