package wd0;

/** Stands for kotlinx.serialization.encoding.Decoder (R8 name wd0.c_2): the real interface under the called name. */
public interface c_2 extends kotlinx.serialization.encoding.Decoder {
}
