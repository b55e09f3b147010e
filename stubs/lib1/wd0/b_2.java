package wd0;

/** Stands for kotlinx.serialization.encoding.CompositeEncoder (R8 name wd0.b_2): the real interface under the called name. */
public interface b_2 extends kotlinx.serialization.encoding.CompositeEncoder {
}
