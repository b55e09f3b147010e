/*
 * Notification event carrying the switch checkbox's new enabled flag; equality and hash depend on
 * that flag only.
 */
package app.notification.state;

import app.text.BooleanHashHelper;

public final class SwitchCheckboxChanged implements NotificationEvent {
   public final boolean isEnabled;

   public SwitchCheckboxChanged(boolean isEnabled) {
      this.isEnabled = isEnabled;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof SwitchCheckboxChanged)) {
         return false;
      } else {
         SwitchCheckboxChanged other = (SwitchCheckboxChanged)object;
         return this.isEnabled == other.isEnabled;
      }
   }

   @Override
   public final int hashCode() {
      // Gives 1231 for enabled and 1237 for disabled, so the two values never collide.
      return Boolean.hashCode(this.isEnabled);
   }

   @Override
   public final String toString() {
      // The printed label is OnSwitchCheckbox, not the class name, which matters when searching
      // logs.
      return BooleanHashHelper.formatBoolean("OnSwitchCheckbox(isEnabled=", ")", this.isEnabled);
   }
}
