/*
 * Wraps one CommunityDao as a Function1, so a caller can pass a single callback that feeds a map
 * to the loader fixed by kind at construction. invoke returns Unit for every kind.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Routes a u0.m_2 to one CommunityDao loader chosen by kind: 0 to 7 each pick a loader, and 8 or any
 * other value falls to loadFollowedQuestionDetails.
 */
public final class ProductActionHandler implements Function1 {
    public final int kind;
    public final CommunityDao dao;

    public ProductActionHandler(CommunityDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CommunityDao dao = this.dao;
        // The cast runs before the switch for every kind, so an argument that is not a
        // collection.LongKeyMap throws ClassCastException before any loader runs.
        collection.LongKeyMap map = (collection.LongKeyMap) obj;
        // Cases are not in numeric order. Kind 8 goes to loadTopicPreviews. Kind 6 has no case, so
        // it takes the default, as does any value other than 0 to 5, 7 and 8.
        switch (kind) {
            case 2:
                dao.loadTopicDetails(map);
                return Unit.INSTANCE;
            case 8:
                dao.loadTopicPreviews(map);
                return Unit.INSTANCE;
            case 0:
                dao.loadFollowedQuestions(map);
                return Unit.INSTANCE;
            case 3:
                dao.loadQuestionsWithTopics(map);
                return Unit.INSTANCE;
            case 4:
                dao.loadMessagesByParentId(map);
                return Unit.INSTANCE;
            case 5:
                dao.loadMessagesByInternalId(map);
                return Unit.INSTANCE;
            case 1:
                dao.loadMessagesByServerId(map);
                return Unit.INSTANCE;
            case 7:
                dao.loadQuestions(map);
                return Unit.INSTANCE;
            default:
                dao.loadFollowedQuestionDetails(map);
                return Unit.INSTANCE;
        }
    }
}
