/*
 * Groups a KotlinTypeModel, a ModuleContext and a TypeParameterDescriptor so they travel as one
 * value.
 */
package types.refinement;

import app.util3.ModuleContext;

import descriptors.TypeParameterDescriptor;

import types.model.KotlinTypeModel;

public final class TypeRefinementContext {
    public final KotlinTypeModel descriptor;
    public final ModuleContext module;
    public final TypeParameterDescriptor scope;

    /**
     * Stores each argument as given, with no null checks, and every field is final after
     * construction.
     */
    public TypeRefinementContext(KotlinTypeModel descriptor, ModuleContext module, TypeParameterDescriptor scope) {
        this.descriptor = descriptor;
        this.module = module;
        this.scope = scope;
    }
}
