/*
 * Declares a function type that is called with a variable number of arguments.
 */
package app.functional

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
public interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    override val arity: Int

    public fun invokeVararg(vararg args: Any?): R
}
