package wd0;

/** Stands for kotlinx.serialization.encoding.Encoder (R8 name wd0.d_2): the real interface under the called name. */
public interface d_2 extends kotlinx.serialization.encoding.Encoder {
}
