/*
 * Growable int array used as a stack of int groups. pushSnake pushes triples of end x, end y and
 * size, pushRange pushes four ints, and pop returns single ints from the top. sort orders stored
 * triples in place by first value, then second, with a recursive quicksort whose indices step by
 * 3. sort fails unless size is a multiple of 3.
 */
package ui.layout.node

import app.exceptions.failState

/**
 * Private stack that can hold int triples (3 values), 2 being int positions and one an
 * optional size.
 */
internal class IntTripleStack(initialCapacity: Int) {
    private var data: IntArray = IntArray(initialCapacity)
    var size = 0
        private set

    val isNotEmpty: Boolean get() = size != 0

    private fun isLessOrEqual(indexA: Int, indexB: Int): Boolean {
        val data = data
        val i1 = data[indexA]
        val i2 = data[indexB]
        // Compares triples by first int, breaking ties with the second; the third never takes
        // part. Example: (4,7,x) sorts after (3,99,x) and before (4,9,x).
        return i1 < i2 || (i1 == i2 && data[indexA + 1] <= data[indexB + 1])
    }

    private fun swap(i: Int, j: Int) {
        val data = data
        var temp = data[i]
        data[i] = data[j]
        data[j] = temp

        temp = data[i + 1]
        data[i + 1] = data[j + 1]
        data[j + 1] = temp

        temp = data[i + 2]
        data[i + 2] = data[j + 2]
        data[j + 2] = temp
    }

    /**
     * Partitions the elements of elSize ints between start and end around the
     * element at end, returning the pivot's final index.
     */
    private fun partition(start: Int, end: Int, elSize: Int): Int {
        // i marks the last slot of the run holding elements not greater than the pivot; it starts
        // one element before start because that run is empty.
        var i = (start - elSize)
        for (j in start until end step elSize) {
            if (isLessOrEqual(j, end)) {
                i += elSize
                swap(i, j)
            }
        }
        i += elSize
        swap(i, end)
        return i
    }

    private fun quickSort(start: Int, end: Int, elSize: Int) {
        if (start < end) {
            val pivot = partition(start, end, elSize)
            // start and end index the first int of a triple, so the pivot's neighbours lie elSize
            // ints away.
            quickSort(start, (pivot - elSize), elSize)
            quickSort((pivot + elSize), end, elSize)
        }
    }

    fun sort() {
        val size = size
        if (size % 3 != 0) {
            failState("Array size not a multiple of 3")
        }
        // Zero or one triple is already in order.
        if (size <= 3) return
        // size - 3 is the first int of the last triple; for example, 9 ints give end 6.
        quickSort(0, size - 3, 3)
    }

    fun get(index: Int) = data[index]

    /**
     * Removes and returns a single int, so a pushed triple comes back as size, then y, then x.
     */
    fun pop() = data[--size]

    private fun grow(stack: IntArray): IntArray {
        data = stack.copyOf(stack.size * 2)
        return data
    }

    fun pushSnake(x: Int, y: Int, snakeSize: Int) {
        var size = size
        var stack = data
        // Checks for room before writing and doubles the array when the triple would reach its
        // end.
        if ((size + 3) >= stack.size) {
            stack = grow(stack)
        }
        // Stores the snake's end point, start plus size: x=2, y=5, size 3 pushes 5, 8, 3.
        stack[size++] = x + snakeSize
        stack[size++] = y + snakeSize
        stack[size++] = snakeSize
        this.size = size
    }

    fun pushRange(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        var size = size
        var stack = data
        if ((size + 4) >= stack.size) {
            stack = grow(stack)
        }
        stack[size++] = oldStart
        stack[size++] = oldEnd
        stack[size++] = newStart
        stack[size++] = newEnd
        this.size = size
    }
}
