/*
 * Singly linked node carrying a long key and a flag; next points onward.
 */
package app.shake;

public final class ListNode {
    public boolean flag;
    public long key;
    public ListNode next;
}
