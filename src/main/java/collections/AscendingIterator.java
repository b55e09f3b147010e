package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks SafeIterableMap's nodes from start to expectedEnd in insertion order. It survives removals made while it
 * runs: SafeIterableMap tells it of each node before unlinking it, and it moves its cursor and its end past that
 * node. Nodes added after the iterator was made (behind expectedEnd) are not visited.
 */
public final class AscendingIterator implements Iterator, ModificationListener {
    public Node expectedEnd;
    public Node nextNode;
    /** The direction the map asked for; SafeIterableMap.iterator() asks for 0, in insertion order. */
    public final int mode;

    public AscendingIterator(Node start, Node expectedEnd, int mode) {
        this.nextNode = start;
        this.expectedEnd = expectedEnd;
        this.mode = mode;
    }

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public Object next() {
        Node result = nextNode;
        if (result == null) {
            throw new NoSuchElementException();
        }
        nextNode = following();
        return result;
    }

    /** The node after the cursor, or null once the cursor stands on the end seen at creation. */
    private Node following() {
        if (nextNode == expectedEnd || expectedEnd == null) {
            return null;
        }
        return nextNode.next;
    }

    @Override
    public void onNodeRemoved(Node node) {
        if (expectedEnd == node && node == nextNode) {
            nextNode = null;
            expectedEnd = null;
        }
        if (expectedEnd == node) {
            expectedEnd = node.previous;
        }
        if (nextNode == node) {
            nextNode = following();
        }
    }
}
