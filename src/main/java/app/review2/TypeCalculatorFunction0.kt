/*
 * Produces a property's constant or default value from its proto record, chosen by dispatchIndex.
 * Indexes 0 and 2 load the value right away through the value loader, using the container of the
 * owner's containing declaration and the descriptor's return type. Index 1 and every other index
 * wrap a new instance with index 0 or 2 in a LazyValue backed by the components' storage. Through
 * that wrapper, the load waits until the lazy value is read.
 */
package app.review2

import app.constants.ConstantItem
import app.declarations.DeclarationItem
import app.deserialized.LoadedProperty
import app.lambdas.LambdaBase
import app.proto.PropertyRecord
import app.storage.LazyValue
import kotlin.jvm.functions.Function0

class TypeCalculatorFunction0(
    @JvmField val owner: MemberLoader,
    @JvmField val propertyProto: PropertyRecord,
    @JvmField val descriptor: LoadedProperty,
    @JvmField val dispatchIndex: Int,
) : LambdaBase(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        when (dispatchIndex) {
            // constant value of the property
            0 -> {
                val b = owner
                // The !! throws NullPointerException when no container is found for the containing
                // declaration.
                val ownerType = b.containerOf(b.context.containingDeclaration as DeclarationItem)!!
                return (b.context.components as LoaderComponents).valueLoader.loadConstant(ownerType, propertyProto, descriptor.returnType) as ConstantItem
            }
            // lazily computed constant value
            1 -> {
                val b = owner
                val storage = (b.context.components as LoaderComponents).storage
                val nullableNpeVoid =
                    LazyValue(storage, TypeCalculatorFunction0(b, propertyProto, descriptor, 0))
                return nullableNpeVoid
            }
            // default value of the property
            2 -> {
                val b = owner
                val ownerType = b.containerOf(b.context.containingDeclaration as DeclarationItem)!!
                return (b.context.components as LoaderComponents).valueLoader.loadDefaultValue(ownerType, propertyProto, descriptor.returnType) as ConstantItem
            }
            // lazily computed default value
            else -> {
                val b = owner
                val storage = (b.context.components as LoaderComponents).storage
                // Every index other than 0, 1 and 2 lands here and defers a default-value load
                // through index 2.
                return LazyValue(storage, TypeCalculatorFunction0(b, propertyProto, descriptor, 2))
            }
        }
    }
}
