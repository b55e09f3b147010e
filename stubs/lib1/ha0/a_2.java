package ha0;

/** Stands for kotlin.jvm.internal.markers.KMappedMarker (R8 name ha0.a_2): the real marker under the called name. */
public interface a_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
