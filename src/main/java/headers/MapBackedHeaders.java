/*
 * MapWrapper subclass that hands the given map to its parent and adds nothing.
 */
package headers;

import maps.MapWrapper;

import java.util.Map;

public final class MapBackedHeaders extends MapWrapper {
    public MapBackedHeaders(Map map) {
        super(map);
    }
}
