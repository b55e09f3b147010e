/*
 * Returns the entries of localSource for query.id, sorted by the key that sortKind picks, reading
 * localSource again on each call.
 */
package app.community.sync;

import app.community.source.DataSourceLocator;
import app.content2.QuestionId;
import app.data.SkinRepository;
import kotlin.jvm.functions.Function0;

/** Loads the local source's entries in the BY_ME, NEWEST or POPULAR order chosen by sortKind. */
public final class TopicSortSupplier implements Function0 {
    public final int sortKind;
    public final SkinRepository dao;
    public final QuestionId query;
    public TopicSortSupplier(SkinRepository sync, QuestionId query, int sortKind) { this.sortKind = sortKind; this.dao = sync; this.query = query; }
    @Override public Object invoke() {
        switch (this.sortKind) {
            // localSource must be a DataSourceLocator, or the cast throws ClassCastException.
            case 0: return ((DataSourceLocator) this.dao.localSource).loadSorted(query.id, "BY_ME");
            case 1: return ((DataSourceLocator) this.dao.localSource).loadSorted(query.id, "NEWEST");
            // Only 0 and 1 have their own keys; 2, -1 or any other value falls through to POPULAR.
            default: return ((DataSourceLocator) this.dao.localSource).loadSorted(query.id, "POPULAR");
        }
    }
}
