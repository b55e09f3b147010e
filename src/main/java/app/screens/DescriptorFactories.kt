/*
 * Builds and inspects Kotlin reflection descriptors: the type arguments of possibly inner types,
 * the type parameters a classifier's constructor sees, receiver parameters, property accessors,
 * and the synthesized enum members values, valueOf and entries. The file annotations put these
 * top-level functions into the JVM facade class ScreenComponentsKt. The default accessors go
 * through createGetter and createSetter. The enum builders all use the SYNTHESIZED kind and the
 * enum's source element, which is what isEnumSpecialMethod checks for.
 */
@file:JvmMultifileClass
@file:JvmName("ScreenComponentsKt")

package app.screens

import androidx.compose.foundation.layout.size
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CapturedTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.PossiblyInnerType
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.findClassAcrossModuleDependencies
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertySetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.RESOLUTION_ANCHOR_PROVIDER_CAPABILITY
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.parents
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ContextReceiver
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ExtensionReceiver
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.typeUtil.asTypeProjection

/**
 * Splits a type's flat argument list along a chain of classifiers, innermost first. For
 * Outer<A>.Inner<B> the arguments are [B, A]. At index 0, Inner takes subList(0, 1) = [B], then
 * recurses into Outer at index 1. Outer is not inner, so it takes the rest, [A], and ends the
 * chain with null. A missing or error classifier gives null.
 */
fun buildPossiblyInnerType(
    type: SimpleType,
    classifierDescriptor: ClassifierDescriptorWithTypeParameters?,
    index: Int
): PossiblyInnerType? {
    if (classifierDescriptor == null || ErrorUtils.isError(classifierDescriptor)) return null
    // toIndex is where this classifier's own arguments end in the flat list.
    val toIndex = classifierDescriptor.declaredTypeParameters.size + index
    // A non-inner classifier ends the chain. It keeps every remaining argument, not just its
    // declared count, so arguments for parameters captured from enclosing declarations stay with
    // it.
    if (!classifierDescriptor.isInner) {
        if (toIndex != type.arguments.size) {
            DescriptorUtils.isLocal(classifierDescriptor)
        }
        return PossiblyInnerType(classifierDescriptor, type.arguments.subList(index, type.arguments.size), null)
    }
    val argumentsSubList = type.arguments.subList(index, toIndex)
    return PossiblyInnerType(
        classifierDescriptor,
        argumentsSubList,
        buildPossiblyInnerType(
            type,
            classifierDescriptor.containingDeclaration as? ClassifierDescriptorWithTypeParameters,
            toIndex
        )
    )
}

/**
 * Lists the type parameters a classifier's constructor sees. These are its declared ones, then
 * those of enclosing functions (skipping constructors) up to the first parent that is not
 * callable, then the nearest enclosing class's type constructor parameters. A non-inner classifier
 * that is not inside a callable returns its declared list unchanged.
 */
fun ClassifierDescriptorWithTypeParameters.computeConstructorTypeParameters(): List<TypeParameterDescriptor> {
    val declaredParameters = declaredTypeParameters
    if (!isInner && containingDeclaration !is CallableDescriptor) return declaredParameters

    val parametersFromContainingFunctions = parents
        .takeWhile { it is CallableDescriptor }
        .filter { it !is ConstructorDescriptor }
        .flatMap { (it as CallableDescriptor).typeParameters.asSequence() }
        .toList()

    val containingClass = parents.firstOrNull { it is ClassDescriptor } as ClassDescriptor?
    val containingClassTypeConstructorParameters = containingClass?.typeConstructor?.parameters.orEmpty()

    if (parametersFromContainingFunctions.isEmpty() && containingClassTypeConstructorParameters.isEmpty()) {
        return declaredTypeParameters
    }

    // Each captured parameter is copied for this classifier with its index shifted by the declared
    // count. Inside fun <T>, a class with two declared parameters gets T's copy at index 0 + 2 =
    // 2.
    val additional = (parametersFromContainingFunctions + containingClassTypeConstructorParameters).map {
        CapturedTypeParameterDescriptor(it, this, declaredParameters.size)
    }
    return declaredParameters + additional
}

/**
 * Builds the receiver parameter for the index-th context receiver of owner. Its name comes from
 * contextReceiverName(index), so several context receivers get distinct names. A null type means
 * there is no receiver and gives null.
 */
fun createContextReceiverParameterForCallable(
    owner: CallableDescriptor,
    receiverParameterType: KotlinType?,
    customLabelName: Name?,
    annotations: Annotations,
    index: Int
): ReceiverParameterDescriptorImpl? {
    if (receiverParameterType == null) return null
    return ReceiverParameterDescriptorImpl(
        owner,
        ContextReceiver(owner, receiverParameterType, customLabelName),
        annotations,
        SpecialNames.contextReceiverName(index)
    )
}

/**
 * The default getter is flagged default and takes the property's own source element.
 */
fun createDefaultGetter(propertyDescriptor: PropertyDescriptor, annotations: Annotations): PropertyGetterDescriptorImpl {
    return createGetter(propertyDescriptor, annotations, true, propertyDescriptor.source)
}

/**
 * The default setter keeps the property's visibility and source, and its value parameter has no
 * annotations.
 */
fun createDefaultSetter(propertyDescriptor: PropertyDescriptor, annotations: Annotations): PropertySetterDescriptorImpl {
    val sourceElement = propertyDescriptor.source
    val visibility = propertyDescriptor.visibility
    return createSetter(propertyDescriptor, annotations, Annotations.EMPTY, true, visibility, sourceElement)
}

/**
 * Synthesizes the enum's public, final, read-only entries property, typed EnumEntries<E>. If no
 * EnumEntries class is found across the module's dependencies, the result is null and no property
 * is made.
 */
fun createEnumEntriesProperty(enumClass: ClassDescriptor): PropertyDescriptorImpl? {
    val module = DescriptorUtils.getContainingModule(enumClass)
    module.getCapability(RESOLUTION_ANCHOR_PROVIDER_CAPABILITY)
    val enumEntriesClass = module.findClassAcrossModuleDependencies(StandardClassIds.EnumEntries) ?: return null

    val property = PropertyDescriptorImpl.create(
        enumClass,
        Modality.FINAL,
        DescriptorVisibilities.PUBLIC,
        false,
        StandardNames.ENUM_ENTRIES,
        CallableMemberDescriptor.Kind.SYNTHESIZED,
        enumClass.source
    )
    val getter = PropertyGetterDescriptorImpl(
        property,
        Annotations.EMPTY,
        Modality.FINAL,
        DescriptorVisibilities.PUBLIC,
        false,
        false,
        false,
        CallableMemberDescriptor.Kind.SYNTHESIZED,
        null,
        enumClass.source
    )
    property.initialize(getter, null, null, null)

    // The single type argument is the enum's own type, and the false that follows makes
    // EnumEntries<E> non-nullable.
    val arguments = listOf(TypeProjectionImpl(enumClass.defaultType))
    val type = KotlinTypeFactory.simpleType(TypeAttributes.Empty, enumEntriesClass.typeConstructor, arguments, false)
    property.setType(type, emptyList(), null, null, emptyList())
    // This must run after setType, because the getter's return type is read from
    // property.returnType, which setType has just filled.
    getter.initialize(property.returnType)
    return property
}

/**
 * Synthesizes a public, final valueOf(value: String): E with no receivers or type parameters. Its
 * one parameter sits at index 0, has no default, is neither crossinline nor noinline, and is not
 * vararg.
 */
fun createEnumValueOfMethod(enumClass: ClassDescriptor): SimpleFunctionDescriptorImpl {
    val valueOf = SimpleFunctionDescriptorImpl.create(
        enumClass,
        StandardNames.ENUM_VALUE_OF,
        CallableMemberDescriptor.Kind.SYNTHESIZED,
        enumClass.source
    )
    val parameter = ValueParameterDescriptorImpl(
        valueOf,
        null,
        0,
        Annotations.EMPTY,
        Name.identifier("value"),
        enumClass.builtIns.stringType,
        false,
        false,
        false,
        null,
        enumClass.source
    )
    return valueOf.initialize(
        null,
        null,
        emptyList(),
        emptyList(),
        listOf(parameter),
        enumClass.defaultType,
        Modality.FINAL,
        DescriptorVisibilities.PUBLIC
    )
}

/**
 * Synthesizes values(), returning an invariant Array<E> with no parameters.
 */
fun createEnumValuesMethod(enumClass: ClassDescriptor): SimpleFunctionDescriptorImpl {
    val values = SimpleFunctionDescriptorImpl.create(
        enumClass,
        StandardNames.ENUM_VALUES,
        CallableMemberDescriptor.Kind.SYNTHESIZED,
        enumClass.source
    )
    return values.initialize(
        null,
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        enumClass.builtIns.getArrayType(Variance.INVARIANT, enumClass.defaultType),
        Modality.FINAL,
        DescriptorVisibilities.PUBLIC
    )
}

/**
 * Works like the context-receiver builder, but for an unnamed extension receiver; a null type
 * gives null.
 */
fun createExtensionReceiverParameterForCallable(
    owner: CallableDescriptor,
    receiverParameterType: KotlinType?,
    annotations: Annotations
): ReceiverParameterDescriptorImpl? {
    if (receiverParameterType == null) return null
    return ReceiverParameterDescriptorImpl(owner, ExtensionReceiver(owner, receiverParameterType), annotations)
}

/**
 * The getter copies modality and visibility from the property. The two false flags mark it neither
 * external nor inline, and its kind is DECLARATION.
 */
fun createGetter(
    propertyDescriptor: PropertyDescriptor,
    annotations: Annotations,
    isDefault: Boolean,
    sourceElement: SourceElement
): PropertyGetterDescriptorImpl {
    return PropertyGetterDescriptorImpl(
        propertyDescriptor,
        annotations,
        propertyDescriptor.modality,
        propertyDescriptor.visibility,
        isDefault,
        false,
        false,
        CallableMemberDescriptor.Kind.DECLARATION,
        null,
        sourceElement
    )
}

/**
 * Maps each type parameter of from to the parameter at the same position in to, so from<A, B> and
 * to<X, Y> give A→X and B→Y. zip stops at the shorter list, so extra parameters on either side get
 * no mapping.
 */
fun createMappedTypeParametersSubstitution(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
    from.declaredTypeParameters.size
    to.declaredTypeParameters.size
    val fromConstructors = from.declaredTypeParameters.map { it.typeConstructor }
    val toProjections = to.declaredTypeParameters.map { it.defaultType.asTypeProjection() }
    return TypeConstructorSubstitution.createByConstructorsMap(fromConstructors.zip(toProjections).toMap())
}

/**
 * Unlike the getter, the setter takes its visibility from the caller. Its value parameter is typed
 * as the property and carries parameterAnnotations.
 */
fun createSetter(
    propertyDescriptor: PropertyDescriptor,
    annotations: Annotations,
    parameterAnnotations: Annotations,
    isDefault: Boolean,
    visibility: DescriptorVisibility,
    sourceElement: SourceElement
): PropertySetterDescriptorImpl {
    val setter = PropertySetterDescriptorImpl(
        propertyDescriptor,
        annotations,
        propertyDescriptor.modality,
        visibility,
        isDefault,
        false,
        false,
        CallableMemberDescriptor.Kind.DECLARATION,
        null,
        sourceElement
    )
    setter.initialize(PropertySetterDescriptorImpl.createSetterParameter(setter, propertyDescriptor.type, parameterAnnotations))
    return setter
}

/**
 * Returns true only for synthesized functions whose direct container is an enum class, such as the
 * values and valueOf built above. A declared function in an enum gives false.
 */
fun isEnumSpecialMethod(descriptor: FunctionDescriptor): Boolean {
    return descriptor.kind == CallableMemberDescriptor.Kind.SYNTHESIZED &&
        DescriptorUtils.isKind(descriptor.containingDeclaration, ClassKind.ENUM_CLASS)
}
