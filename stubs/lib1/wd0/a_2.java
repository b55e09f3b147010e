package wd0;

/** Stands for kotlinx.serialization.encoding.CompositeDecoder (R8 name wd0.a_2): the real interface under the called name. */
public interface a_2 extends kotlinx.serialization.encoding.CompositeDecoder {
}
