/*
 * Exposes the items of an ItemSource page by page. The total count is the size of the source's
 * intervals, and page indices come from integer division by pageSize. getPage returns a
 * placeholder list for one page, and getValue reads an item through the provider of the interval
 * that holds it. A single field caches the placeholder list for all pages.
 */
package app.paging;

import app.layout.Interval;
import app.pointer.PointerIdSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.j0_2;
import kotlin.jvm.functions.Function2;

public final class PagedList {
    public final ItemSource source;
    public final ArrayList slots;
    public final ArrayList items;
    public int lastIndex;
    public Object placeholders;
    public int pageSize;
    public int startIndex;
    public int endIndex;
    public int offset;

    public PagedList(ItemSource source) {
        this.source = source;
        ArrayList pages = new ArrayList();
        pages.add(new PageSlot(0, 0));
        this.slots = pages;
        this.items = new ArrayList();
        this.lastIndex = -1;
        this.placeholders = j0_2.a;
    }

    public final PointerIdSet getPage(int pageIndex) {
        int pageSize = this.pageSize;
        int startIndex = pageSize * pageIndex;
        int totalCount = getTotalElements() - startIndex;
        // Clamps the page length to what remains: with pageSize 10 and 25 items, page 2 starts at
        // 20 and gets 5, and page 3 gets -5, which is raised to 0.
        if (pageSize > totalCount) {
            pageSize = totalCount;
        }
        if (pageSize < 0) {
            pageSize = 0;
        }
        Object obj = this.placeholders;
        // Reuses the cached placeholder list while its size still matches.
        if (pageSize == ((List) obj).size()) {
            return new PointerIdSet(startIndex, obj, 4);
        }
        ArrayList arrayList = new ArrayList(pageSize);
        for (int i = 0; i < pageSize; i++) {
            arrayList.add(new PageItem(1));
        }
        this.placeholders = arrayList;
        return new PointerIdSet(startIndex, arrayList, 4);
    }

    public final int getPageCount() {
        return (int) Math.sqrt((getTotalElements() * 1.0d) / this.pageSize) + 1;
    }

    public final int getPageIndex(int i) {
        if (getTotalElements() <= 0) {
            return 0;
        }
        // With pageSize 10, index 25 maps to page 2; an index at or past the total throws, while
        // an empty source yields 0 for any index.
        if (i < getTotalElements()) {
            return i / this.pageSize;
        }
        throw new IllegalArgumentException("ItemIndex > total count");
    }

    public final int getTotalElements() {
        return this.source.intervals.size;
    }

    public final int getValue(int index) {
        Interval interval = this.source.intervals.getInterval(index);
        // Converts to a position inside the interval, e.g. index 34 in an interval starting at 30
        // gives 4.
        int localIndex = index - interval.startIndex;
        Function2 provider = ((SwitchingProvider) interval.value).provider;
        return (int) ((PageItem) provider.invoke(ItemScope.INSTANCE, Integer.valueOf(localIndex))).value;
    }
}
