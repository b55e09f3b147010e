/*
 * A settable NullaryProvider that also hands out a TypeTransformer through getTypeMapper.
 */
package app.item2;

public interface DescriptorProvider extends NullaryProvider, SettableMember {
    TypeTransformer getTypeMapper();
}
