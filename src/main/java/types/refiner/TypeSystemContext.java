package types.refiner;

import java.util.ArrayList;
import java.util.Collection;

import app.util5.BoundedType;
import app.util5.ForumDao;
import app.util5.SimpleType;
import app.util5.TypeInfo;
import app.util5.UnwrappedType;
import app.util5.UrlBuilder;
import app.util5.WrappedType;

import descriptors.TypeParameterDescriptor;

import projection.ProjectionSource;

import types.model.ArgumentListModel;
import types.model.KotlinTypeModel;
import types.model.SimpleTypeModel;
import types.model.SpecialTypeModel;
import types.model.TypeConstructorModel;
import types.model.TypeStatus;
import types.model.VarianceModel;

/**
 * An interface of type-system queries that takes model types (KotlinTypeModel, SimpleTypeModel,
 * SpecialTypeModel, TypeConstructorModel, ArgumentListModel). It answers with booleans, counts or
 * concrete forms such as SimpleType, UnwrappedType, UrlBuilder and ForumDao. It declares no state
 * and no call order, so each method stands alone. Index-based getters come paired with count
 * methods, and the as-prefixed converters narrow a model into a type that other methods then
 * accept.
 */
public interface TypeSystemContext {
    ConvertedType asConvertedType(SimpleTypeModel type);

    boolean isClassConstructor(TypeConstructorModel constructor);

    Collection collectSupertypes(SimpleTypeModel type);

    /**
     * Pairs with upperBoundIfFlexible, and both accept any KotlinTypeModel, unlike getLowerBound
     * and getUpperBound, which need a BoundedType such as one from asBoundedType.
     */
    SimpleType lowerBoundIfFlexible(KotlinTypeModel type);

    VarianceModel getProjectionVariance(UrlBuilder projection);

    SimpleType withNullability(SimpleTypeModel type, boolean nullable);

    /**
     * This method, checkSimpleType, checkConstructorOf and validateType all return void, so they
     * can report only through side effects or thrown exceptions.
     */
    void checkType(KotlinTypeModel type);

    /**
     * Pairs with getParameterAt, which takes the same kind of constructor plus an int index.
     */
    int getParameterCount(TypeConstructorModel constructor);

    void checkSimpleType(SimpleTypeModel type);

    boolean isSameConstructor(TypeConstructorModel first, TypeConstructorModel second);

    boolean areEqualTypes(SimpleTypeModel first, SimpleTypeModel second);

    boolean isProjectionNotNull(SpecialTypeModel type);

    SpecialTypeModel asSpecialType(SimpleTypeModel type);

    boolean isStubType(SimpleTypeModel type);

    boolean isDenotable(TypeConstructorModel constructor);

    SimpleTypeModel getOriginalType(SimpleTypeModel type);

    boolean isMarkedNullable(SimpleTypeModel type);

    /**
     * Pairs with getArgumentFromList over an ArgumentListModel, and getArguments supplies that
     * list from a SimpleTypeModel.
     */
    int getArgumentCount(ArgumentListModel arguments);

    /**
     * Takes a raw ArrayList, so the element types are not checked at compile time.
     */
    UnwrappedType intersectTypes(ArrayList types);

    boolean isAnyConstructor(TypeConstructorModel constructor);

    boolean isNothingConstructor(TypeConstructorModel constructor);

    void checkConstructorOf(SimpleTypeModel type, TypeConstructorModel constructor);

    DerivedConstructor getDerivedConstructor(SpecialTypeModel type);

    boolean isNullableType(KotlinTypeModel type);

    SimpleType getLowerBound(BoundedType type);

    boolean isIntersectionConstructor(TypeConstructorModel constructor);

    VarianceModel getParameterVariance(TypeParameterDescriptor parameter);

    boolean isStarProjection(UrlBuilder projection);

    /**
     * Reads one argument directly from a SimpleTypeModel and skips the ArgumentListModel step.
     */
    UrlBuilder getArgumentAt(SimpleTypeModel type, int index);

    UnwrappedType combineTypes(SimpleTypeModel first, SimpleTypeModel second);

    SimpleType getUpperBound(BoundedType type);

    boolean isPrimitiveType(SimpleTypeModel type);

    TypeParameterDescriptor getParameterAt(TypeConstructorModel constructor, int index);

    KotlinTypeModel removeAnnotations(KotlinTypeModel type);

    boolean isErrorType(KotlinTypeModel type);

    SimpleType getWrappedOriginal(WrappedType type);

    boolean isDefinitelyNotNull(UnwrappedType type);

    SimpleType upperBoundIfFlexible(KotlinTypeModel type);

    WrappedType asWrappedType(SimpleTypeModel type);

    /**
     * Pairs with getTypeArgumentAt, the KotlinTypeModel counterpart of getArgumentCount and
     * getArgumentFromList.
     */
    int getTypeArgumentCount(KotlinTypeModel type);

    UnwrappedType lowerTypeOf(SpecialTypeModel type);

    UrlBuilder getTypeArgumentAt(KotlinTypeModel type, int index);

    TypeStatus getStatus(SpecialTypeModel type);

    BoundedType asBoundedType(KotlinTypeModel type);

    UnwrappedType unwrap(KotlinTypeModel type);

    ArgumentListModel getArguments(SimpleTypeModel type);

    ForumDao getConstructorOf(SimpleTypeModel type);

    boolean isApproximated(SpecialTypeModel type);

    UrlBuilder getArgumentFromList(ArgumentListModel arguments, int index);

    ForumDao getTypeConstructor(KotlinTypeModel type);

    boolean hasRecursiveBounds(TypeParameterDescriptor parameter, TypeConstructorModel constructor);

    SimpleType asSimpleType(SimpleTypeModel type);

    boolean isFinalConstructor(TypeConstructorModel constructor);

    boolean isSingleClassifier(SimpleTypeModel type);

    UnwrappedType getProjectionType(UrlBuilder projection);

    TypeInfo getTypeInfo(KotlinTypeModel type);

    boolean isTypeParameterConstructor(TypeConstructorModel constructor);

    UrlBuilder createProjection(ProjectionSource source);

    boolean isIntegerLiteral(SimpleTypeModel type);

    void validateType(SimpleTypeModel type);

    boolean isClassType(SimpleTypeModel type);

    /**
     * Takes a constructor, while collectSupertypes takes a SimpleTypeModel, and both return a raw
     * Collection.
     */
    Collection getSupertypes(TypeConstructorModel constructor);

    SimpleType getSimpleType(KotlinTypeModel type);
}
