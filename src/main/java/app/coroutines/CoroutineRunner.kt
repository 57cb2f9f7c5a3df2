/*
 * Runs a suspend block on a receiver with no context of its own, which RestrictedContinuationImpl
 * requires. invokeSuspend steps through a label: the first call invokes the block with this object
 * as its continuation. The second call returns what the block resumed with. A third call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs a suspend block with a receiver once; a later resume hands back the block's suspended result.
internal class CoroutineRunner<R, T>(
    @JvmField val receiver: R,
    completion: Continuation<T>,
    @JvmField val block: suspend R.() -> T
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

    /**
     * Set to 1 before the block runs and to 2 when its result arrives, so a repeated call reaches
     * the error branch.
     */
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // Rethrows a failed start result instead of starting the block.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                // Either returns the block's value or throws its failure.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
