package ha0;

/** Stands for kotlin.jvm.internal.markers.KMutableList (R8 name ha0.c_2): the real marker under the called name. */
public interface c_2 extends kotlin.jvm.internal.markers.KMutableList {
}
