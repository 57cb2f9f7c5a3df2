/*
 * Wraps a suspend block and its receiver as a continuation tied to a given context, so that
 * invokeSuspend works as a small state machine. The first call starts the block with this object
 * as its continuation. A second call, made when the block resumes, passes the block's result
 * through. Any later call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Same as CoroutineRunner, but bound to an explicit coroutine context.
internal class ContextCoroutineRunner<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    @JvmField val block: suspend R.() -> T,
    @JvmField val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    /**
     * Counts the invokeSuspend calls made so far: 0 before the start, 1 while the block is
     * suspended, 2 once it is finished.
     */
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failure handed in before the start is rethrown here, so the block never runs.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                // Returns the resumed value, or rethrows the block's exception to the completion.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
