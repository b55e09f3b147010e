/*
 * A no-argument callback that, when invoked, passes one navigation target chosen by $plugin to
 * $onNavigate and returns Unit. Most cases pass a shared singleton destination or action object.
 * Cases 3 and 15 build a new value on each call: a SelectHistorySegment for HistorySegment.RECENT
 * and an UpdateRefresh with true. Any $plugin outside 0 to 28, including negatives, falls to
 * MarkerDestination. Whatever $onNavigate returns is discarded.
 */
package app.gamepreview;

import account.AccountDestination;

import app.base.model.ModelDestination;

import app.camera3.CameraDestination;
import app.camera3.CameraSettingsDestination;

import app.game.GameDestination;

import app.marker2.MarkerDestination;

import app.product3.ProductDestination;
import app.product3.ProductDetailDestination;

import app.topic2.UpdateRefresh;

import app.ui.base.ButtonDestination;
import app.ui.base.ImageDestination;
import app.ui.base.ListDestination;
import app.ui.base.MainDestination;
import app.ui.base.ScreenDestination;
import app.ui.base.TextDestination;
import app.ui.base.ThemeDestination;

import milalio.MilaLioDestination;

import history.HistorySegment;

import home.action.FavoriteAction;
import home.action.HistoryAction;
import home.action.ScanAction;
import home.action.ShareAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import page.PageDestination;

import premium.PremiumDestination;
import premium.SupportDestination;

import productHistory.AppComponent;
import productHistory.ProductHistoryDestination;
import productHistory.SelectHistorySegment;

import profile.ProfileDestination;

import settings.HelpDestination;
import settings.SettingsDestination;

public final class NavigationAction implements Function0 {
   /**
    * Chooses the target in invoke; values 0 to 28 each map to their own case and all others go to
    * the default.
    */
   public final int $plugin;
   /**
    * Receives the target exactly once per invoke call on every path.
    */
   public final Function1 $onNavigate;

   public NavigationAction(Function1 onNavigate, int plugin) {
      this.$plugin = plugin;
      this.$onNavigate = onNavigate;
   }

   /**
    * Keeps no state between calls, so repeated calls repeat the same navigation with the same
    * captured values.
    */
   public final Object invoke() {
      // Briefly holds the built argument in cases 3 and 15 before it is overwritten with Unit, so
      // every path returns Unit.
      Object result;
      switch(this.$plugin) {
      case 0:
         this.$onNavigate.invoke(GameDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 1:
         this.$onNavigate.invoke(ModelDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 2:
         this.$onNavigate.invoke(AppComponent.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 3:
         // A distinct SelectHistorySegment instance is built for each call rather than shared.
         result = new SelectHistorySegment(HistorySegment.RECENT);
         this.$onNavigate.invoke(result);
         result = Unit.INSTANCE;
         break;
      case 4:
         this.$onNavigate.invoke(ProductHistoryDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 5:
         this.$onNavigate.invoke(ScanAction.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 6:
         this.$onNavigate.invoke(ShareAction.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 7:
         this.$onNavigate.invoke(FavoriteAction.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 8:
         this.$onNavigate.invoke(HistoryAction.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 9:
         this.$onNavigate.invoke(PageDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 10:
         this.$onNavigate.invoke(CameraDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 11:
         this.$onNavigate.invoke(CameraSettingsDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 12:
         this.$onNavigate.invoke(AccountDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 13:
         this.$onNavigate.invoke(ProfileDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 14:
         this.$onNavigate.invoke(MilaLioDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 15:
         // UpdateRefresh is always built with true here; no case passes false.
         result = new UpdateRefresh(true);
         this.$onNavigate.invoke(result);
         result = Unit.INSTANCE;
         break;
      case 16:
         this.$onNavigate.invoke(MainDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 17:
         this.$onNavigate.invoke(SettingsDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 18:
         this.$onNavigate.invoke(HelpDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 19:
         this.$onNavigate.invoke(ThemeDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 20:
         this.$onNavigate.invoke(ScreenDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 21:
         this.$onNavigate.invoke(ListDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 22:
         this.$onNavigate.invoke(TextDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 23:
         this.$onNavigate.invoke(ImageDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 24:
         this.$onNavigate.invoke(ButtonDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 25:
         this.$onNavigate.invoke(ProductDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 26:
         this.$onNavigate.invoke(ProductDetailDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 27:
         this.$onNavigate.invoke(PremiumDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      case 28:
         this.$onNavigate.invoke(SupportDestination.INSTANCE);
         result = Unit.INSTANCE;
         break;
      // Reached for 29 and above and for negative values, so an index outside the known range
      // navigates to MarkerDestination instead of throwing.
      default:
         this.$onNavigate.invoke(MarkerDestination.INSTANCE);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
