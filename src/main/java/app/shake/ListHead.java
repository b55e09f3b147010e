/*
 * Head of a linked list of ListNode: first and last ends, size, modCount, and a MultiHandler
 * cache.
 */
package app.shake;

import support.MultiHandler;

public final class ListHead {
    public ListNode first;
    public ListNode last;
    public int modCount;
    public int size;
    public final MultiHandler cache = new MultiHandler(20, false);
}
