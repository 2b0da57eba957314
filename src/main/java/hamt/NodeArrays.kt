/*
 * Builds new trie node arrays where each key and its value sit in adjacent slots and child nodes
 * follow the entries; every function returns a fresh copy and leaves the input unchanged.
 * Inserting or removing an entry changes the size by two, removing a node by one, and swapping an
 * entry for a node by one.
 */
package hamt

object NodeArrays {
  fun insertEntry(array: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> =
    copyWithInsertedEntry(array, keyIndex, key, value)

  fun removeEntry(array: Array<Any?>, keyIndex: Int): Array<Any?> =
    copyWithoutEntry(array, keyIndex)

  fun removeNode(array: Array<Any?>, nodeIndex: Int): Array<Any?> =
    copyWithoutNode(array, nodeIndex)

  fun replaceEntryWithNode(
    array: Array<Any?>,
    keyIndex: Int,
    nodeIndex: Int,
    newNode: Node<*, *>
  ): Array<Any?> = copyReplacingEntryWithNode(array, keyIndex, nodeIndex, newNode)

  fun migrateEntryToNode(
    array: Array<Any?>,
    nodeIndex: Int,
    keyIndex: Int,
    key: Any?,
    value: Any?
  ): Array<Any?> = copyMigratingEntry(array, nodeIndex, keyIndex, key, value)

  /**
   * Takes five bits starting at bit shift, giving 0 to 31; for 100 with shift 5, 100 shr 5 is 3
   * and 3 and 31 is 3.
   */
  fun hashFragment(index: Int, shift: Int): Int = (index shr shift) and 0x01f

  private fun copyWithInsertedEntry(
    array: Array<Any?>,
    keyIndex: Int,
    key: Any?,
    value: Any?
  ): Array<Any?> =
    arrayOfNulls<Any?>(array.size + 2).also { replacement ->
      array.copyInto(
        destination = replacement,
        destinationOffset = 0,
        startIndex = 0,
        endIndex = keyIndex
      )
      array.copyInto(
        destination = replacement,
        destinationOffset = keyIndex + 2,
        startIndex = keyIndex,
        endIndex = array.size
      )
      // Both copies left a two-slot gap at keyIndex, filled here with the new pair.
      replacement[keyIndex] = key
      replacement[keyIndex + 1] = value
    }

  private fun copyWithoutEntry(
    array: Array<Any?>,
    keyIndex: Int,
  ): Array<Any?> =
    arrayOfNulls<Any?>(array.size - 2).also { replacement ->
      array.copyInto(
        destination = replacement,
        destinationOffset = 0,
        startIndex = 0,
        endIndex = keyIndex
      )
      array.copyInto(
        destination = replacement,
        destinationOffset = keyIndex,
        startIndex = keyIndex + 2,
        endIndex = array.size
      )
    }

  private fun copyWithoutNode(
    array: Array<Any?>,
    nodeIndex: Int,
  ): Array<Any?> =
    arrayOfNulls<Any?>(array.size - 1).also { replacement ->
      array.copyInto(
        destination = replacement,
        destinationOffset = 0,
        startIndex = 0,
        endIndex = nodeIndex
      )
      array.copyInto(
        destination = replacement,
        destinationOffset = nodeIndex,
        startIndex = nodeIndex + 1,
        endIndex = array.size
      )
    }

  private fun copyReplacingEntryWithNode(
    array: Array<Any?>,
    keyIndex: Int,
    nodeIndex: Int,
    newNode: Node<*, *>
  ): Array<Any?> =
    arrayOfNulls<Any?>(array.size - 1).also { replacement ->
      array.copyInto(
        destination = replacement,
        destinationOffset = 0,
        startIndex = 0,
        endIndex = keyIndex
      )
      // Entries after the removed pair shift left by two up to nodeIndex; [k0,v0,k1,v1,N0] with
      // keyIndex 0 and nodeIndex 4 becomes [k1,v1,newNode,N0].
      array.copyInto(
        destination = replacement,
        destinationOffset = keyIndex,
        startIndex = keyIndex + 2,
        endIndex = nodeIndex
      )
      // nodeIndex is given in old-array positions, so after losing two slots the new node lands at
      // nodeIndex minus 2.
      replacement[nodeIndex - 2] = newNode
      array.copyInto(
        destination = replacement,
        destinationOffset = nodeIndex - 1,
        startIndex = nodeIndex,
        endIndex = array.size
      )
    }

  /**
   * Drops the node at nodeIndex and inserts a pair at keyIndex, netting one slot; nodes after
   * nodeIndex move first, so nothing is overwritten before it moves.
   */
  private fun copyMigratingEntry(
    array: Array<Any?>,
    nodeIndex: Int,
    keyIndex: Int,
    key: Any?,
    value: Any?
  ): Array<Any?> =
    array.copyOf(array.size + 1).also { replacement ->
      replacement.copyInto(
        destination = replacement,
        destinationOffset = nodeIndex + 2,
        startIndex = nodeIndex + 1,
        endIndex = array.size
      )
      // This shift by two overwrites the removed node's slot; [k0,v0,N0,N1] with nodeIndex 2 and
      // keyIndex 0 becomes [key,value,k0,v0,N1].
      replacement.copyInto(
        destination = replacement,
        destinationOffset = keyIndex + 2,
        startIndex = keyIndex,
        endIndex = nodeIndex
      )
      replacement[keyIndex] = key
      replacement[keyIndex + 1] = value
    }
}
