/*
 * Function that rebuilds one of three screen states, chosen by variant, from the stored
 * oldValue/newValue pair. Each branch derives its new fields from these two booleans and returns a
 * newly built state. Inputs of the wrong type fail with ClassCastException.
 */
package app.community;

import kotlin.jvm.functions.Function1;

import app.analytics2.CommunityPopularState;
import app.notification.state.NotificationState;
import qa.discussion.QaScreenState;

public final class StateCopier implements Function1 {
    public final boolean oldValue;
    public final boolean newValue;
    public final int variant;

    public StateCopier(int variant, boolean oldValue, boolean newValue) {
        this.variant = variant;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                QaScreenState qaScreenState = (QaScreenState) obj;
                boolean oldValue = this.oldValue;
                boolean newValue = this.newValue;
                // Keeps the refreshing flag, topic info and paging. The second argument is true
                // when the flags differ: old=false, new=true gives (true, true).
                return qaScreenState.copy(qaScreenState.isRefreshing(), oldValue != newValue, newValue, qaScreenState.getTopicInfo(), qaScreenState.getPagingTopicQuestions());
            }
            case 1: {
                NotificationState notificationState = (NotificationState) obj;
                boolean oldValue = this.oldValue;
                boolean newValue = this.newValue;
                boolean bothSet = oldValue && newValue;
                boolean notSet = !newValue;
                // Only forces a NullPointerException on a null input; none of the old state's
                // fields are reused.
                notificationState.getClass();
                // For example, old=true, new=false yields (false, true), and old=true, new=true
                // yields (true, false).
                return new NotificationState(bothSet, notSet);
            }
            // Every variant other than 0 or 1 lands here, not just 2.
            default: {
                CommunityPopularState communityPopularState = (CommunityPopularState) obj;
                boolean oldValue = this.oldValue;
                boolean newValue = this.newValue;
                // Keeps the manual-refresh, auto-refresh and paging fields. It sets the second
                // argument to old != new and the fourth to newValue.
                return communityPopularState.copy(communityPopularState.isRefreshingManually(), oldValue != newValue, communityPopularState.isNeedToStartRefreshAutomatically(), newValue, communityPopularState.getPagingPopular());
            }
        }
    }
}
