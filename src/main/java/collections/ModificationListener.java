package collections;

/**
 * A live iterator of SafeIterableMap: told of each node about to be unlinked, so it can step past it.
 */
public interface ModificationListener {
    void onNodeRemoved(Node node);
}
