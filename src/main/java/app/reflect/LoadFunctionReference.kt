package app.reflect

import app.item2.DeclarationContainer
import app.review2.PointerInputChange
import app.util4.FunctionReferenceBase
import app.util4.ReflectionTypes
import metadata.ProtoFunction

/**
 * Wraps PointerInputChange.loadFunction as a two-argument function-reference object. The name,
 * signature and owner properties describe the referenced method to the reflection base class, and
 * invoke forwards a PointerInputChange and a ProtoFunction straight to loadFunction. The
 * companion's instance is a shared reference created with arity 2.
 */
class LoadFunctionReference(arity: Int) :
    FunctionReferenceBase(arity),
    Function2<PointerInputChange, ProtoFunction, Any?> {

    override val name: String
        get() = "loadFunction"

    override val signature: String
        get() = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override val owner: DeclarationContainer
        get() = ReflectionTypes.factory.classOf(PointerInputChange::class.java)

    override fun invoke(functionDescriptor: PointerInputChange, function: ProtoFunction): Any? {
        return functionDescriptor.loadFunction(function)
    }

    companion object {
        // Shared two-argument reference instance
        val instance: LoadFunctionReference = LoadFunctionReference(2)
    }
}
