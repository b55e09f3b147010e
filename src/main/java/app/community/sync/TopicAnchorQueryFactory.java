/*
 * Chooses one of two computations by kind. Kind 0 reads the forum DAO from the ParameterBridge
 * held in source, builds a one-parameter anchor query and returns a CursorListMapper over it. Any
 * other kind treats source as an OrientedNode and turns page into a position relative to the
 * node's offset and its holder's index. Each invoke recomputes its result from the final fields.
 */
package app.community.sync;

import app.community.source.DataSourceLocator;
import app.data.CursorListMapper;
import app.data.ForumDao;
import app.data.ParameterBridge;
import app.profile.ui.OrientedNode;
import app.ui.layout.ViewOrientationHolder;
import app.util.AppHelpers;
import kotlin.jvm.functions.Function0;

import java.util.TreeMap;

/** Kind 0 builds the paged anchor query for a topic; any other kind maps a page to its index offset. */
public final class TopicAnchorQueryFactory implements Function0 {
    public final int kind;
    public final Object source;
    public final int page;
    public TopicAnchorQueryFactory(Object dao, int index, int kind) { this.kind = kind; this.source = dao; this.page = index; }
    @Override public Object invoke() {
        switch (this.kind) {
            case 0: {
                DataSourceLocator locator = (DataSourceLocator) ((ParameterBridge) this.source).inner;
                ForumDao dao = locator.forumDao;
                // Static read; initializes the query class before a query is obtained.
                TreeMap pool = h7.x_2.w;
                String sql = "\n            SELECT * FROM community_topic_question_anchor\n            WHERE topic_id = ?\n            ORDER BY page ASC, position_on_page ASC\n        ";
                h7.x_2 query = AppHelpers.obtainQuery(1, sql);
                // The page field is the value that fills the single topic_id placeholder.
                query.x(1, this.page);
                String[] tables = new String[]{"community_topic_preview", "community_message", "community_followed_question", "community_question", "community_topic_question_anchor"};
                return new CursorListMapper(dao, query, dao.database, tables, 3);
            }
            default: {
                OrientedNode node = (OrientedNode) this.source;
                int i = this.page;
                // Bounds are inclusive: page 0 and page maxPage() pass, while -1 or maxPage() + 1
                // throws.
                if (i < 0 || i > node.maxPage()) throw new java.lang.IllegalArgumentException("page " + i + " is not within the range 0 to " + node.maxPage());
                // For page 5, offset 2 and holder index 1 the result is 5 - 2 - 1 = 2.
                return i - node.offset() - ((ViewOrientationHolder) node.owner.holder).index();
            }
        }
    }
}
