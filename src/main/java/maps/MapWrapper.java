package maps;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A read-only map over the map it is built with (the user properties handed to the analytics
 * trackers, see headers.MapBackedHeaders).
 */
public class MapWrapper extends AbstractMap {
    public final Map map;

    public MapWrapper(Map map) {
        this.map = map;
    }

    @Override
    public Set entrySet() {
        return this.map.entrySet();
    }
}
