package ha0;

/** Stands for kotlin.jvm.internal.markers.KMutableCollection (R8 name ha0.b_2): the real marker under the called name. */
public interface b_2 extends kotlin.jvm.internal.markers.KMutableCollection {
}
