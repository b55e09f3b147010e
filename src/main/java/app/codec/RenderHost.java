/*
 * Contract for reading typed values by integer id: most reads, plus size and flush, take a
 * StyleSource, while the char, byte, short and nested-node reads take an ElementContainer. The two
 * object reads also take a Serializer and a default value, and getScope exposes a
 * SwitchingProvider.
 */
package app.codec;

import app.modules.SwitchingProvider;

import app.core.ext.StyleSource;

import app.serialization3.Serializer;

import app.codec.elements.ElementContainer;

public interface RenderHost {
    SwitchingProvider getScope();

    void flush(StyleSource source);

    long readLong(StyleSource source, int id);

    double readDouble(StyleSource source, int id);

    float readFloat(StyleSource source, int id);

    int size(StyleSource source);

    boolean readBoolean(StyleSource source, int id);

    Object readObject(StyleSource source, int id, Serializer serializer, Object defaultValue);

    Object readObjectOrNull(StyleSource source, int id, Serializer serializer, Object defaultValue);

    char readChar(ElementContainer container, int id);

    String readString(StyleSource source, int id);

    byte readByte(ElementContainer container, int id);

    ValueDecoder readNode(ElementContainer container, int id);

    short readShort(ElementContainer container, int id);

    int readInt(StyleSource source, int id);
}
