package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Adds no behaviour; everything comes from LazyJavaClassMemberScope with these arguments.
 */
internal class ClassScopeImpl(
    c: LazyJavaResolverContext,
    ownerDescriptor: ClassDescriptor,
    jClass: JavaClass
) : MemberScope by LazyJavaClassMemberScope(c, ownerDescriptor, jClass, false, null)
