/*
 * Click handler for navigation bar tabs, chosen by mode, that records the selection in
 * NavigationViewModel and reports an OnUserSelectTabAction through onUiEvent. Modes 0 to 2 cover
 * the home, scan and profile tabs. Any other mode covers the skin tab and also reports a
 * ProfileRedirectionFromAction with PremiumEntry when the stored item is not the current one. The
 * order of selectItem and the event call differs between branches.
 */
package app.ui.compose2;

import home.action.OnUserSelectTabAction;
import home.action.ProfileRedirectionFromAction;
import app.item.KeyedItem;
import app.navigation2.HomeTab;
import app.navigation2.ProfileTab;
import app.navigation2.ScanTab;
import app.navigation2.SkinTab;
import app.premium.PremiumEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import navigation.NavigationViewModel;

public final class NavigationEventAction implements Function0 {
    public final int mode;
    public final Function1 onUiEvent;
    public final KeyedItem pageName;
    public final NavigationViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Home and profile select before reporting, while scan reports first and then
                // selects.
                this.viewModel.selectItem(this.pageName);
                this.onUiEvent.invoke(new OnUserSelectTabAction(HomeTab.INSTANCE));
                return Unit.INSTANCE;
            case 1:
                this.onUiEvent.invoke(new OnUserSelectTabAction(ScanTab.INSTANCE));
                this.viewModel.selectItem(this.pageName);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.selectItem(this.pageName);
                this.onUiEvent.invoke(new OnUserSelectTabAction(ProfileTab.INSTANCE));
                return Unit.INSTANCE;
            default:
                NavigationViewModel navigationViewModel = this.viewModel;
                // The comparison runs before selectItem, so it checks the previous selection:
                // tapping the item that is already current sends only the tab event, and any other
                // case also sends the redirection first.
                if (!navigationViewModel.getCurrentItem().equals(this.pageName)) {
                    this.onUiEvent.invoke(new ProfileRedirectionFromAction(PremiumEntry.INSTANCE));
                }
                // The tab event is sent in both cases, and the selection is updated last.
                this.onUiEvent.invoke(new OnUserSelectTabAction(SkinTab.INSTANCE));
                navigationViewModel.selectItem(this.pageName);
                return Unit.INSTANCE;
        }
    }

    public NavigationEventAction(NavigationViewModel navigationViewModel, KeyedItem keyedItem, Function1 function1, int i) {
        this.mode = i;
        this.viewModel = navigationViewModel;
        this.pageName = keyedItem;
        this.onUiEvent = function1;
    }

    /**
     * Shorthand for the scan handler, always setting mode 1, with the callback taken as the first
     * parameter.
     */
    public NavigationEventAction(Function1 function1, NavigationViewModel navigationViewModel, KeyedItem keyedItem) {
        this.mode = 1;
        this.onUiEvent = function1;
        this.viewModel = navigationViewModel;
        this.pageName = keyedItem;
    }
}
