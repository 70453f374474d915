package app.core

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Koin 2.0 names under which the Kotlin module files refer to the library. Each alias is the Koin
 * type itself and each function hands the call on to Koin unchanged.
 */
typealias BindingDefinition<T> = BeanDefinition<T>

typealias BindingKind = Kind

typealias BindingOptions = Options

fun <T> Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)

fun <T> Module.declare(definition: BeanDefinition<T>, options: Options) =
    declareDefinition(definition, options)
