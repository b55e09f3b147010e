/*
 * Function2 that, given a composer, replays an InfoRow call with the stored title, subtitle, icon,
 * color and click handler.
 */
package product.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispatch4.AppHelpers;

public final class ScoreContentCallback implements Function2 {
   public final int changed;
   public final long color;
   public final Integer icon;
   public final Function0 onClick;
   public final String subtitle;
   public final String title;

   public ScoreContentCallback(String title, String subtitle, Integer icon, long color, Function0 onClick, int changed) {
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
      this.color = color;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Number)changedFlags).intValue();
      Function0 click = this.onClick;
      // The stored changed value gets its low bit set before going through x1.p_2.k; for example
      // changed 4 becomes 5. The composer must be an x1.o_2 or the cast throws.
      AppHelpers.InfoRow(this.title, this.subtitle, this.icon, this.color, click, (x1.o_2)composer, x1.p_2.k(this.changed | 1));
      return Unit.INSTANCE;
   }
}
