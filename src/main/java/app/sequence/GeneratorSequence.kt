/*
 * A lazy sequence whose first element comes from source and each later one from step applied to
 * the previous element, ending at the first null. Each iterator() call starts again from source.
 */
package app.sequence

class GeneratorSequence<T : Any>(val source: () -> T?, val step: (T) -> T?) :
    Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextValue: T? = null
        var state = -2 // -2 = not started, -1 = next value needed, 0 = done, 1 = value ready

        private fun computeNext() {
            nextValue = if (state == -2) source() else step(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = nextValue as T
            // Setting -1 defers step until the next hasNext or next call, so step runs once per
            // element and only when asked.
            state = -1
            return result
        }
    }
}
