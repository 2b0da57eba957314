/*
 * Keeps images in memory only through weak references, so the cache itself never keeps an image
 * alive. Each key maps to a list of entries kept in descending size order by put. get2 returns the
 * first entry whose image is still alive, which is the largest one. Every successful get2 and
 * every put counts as an access. Periodically, trim drops dead references and any keys left with
 * nothing alive.
 */
package imagecache

import imagecache.MemoryCache.CacheKey
import imagecache.MemoryCache.CacheResult
import coil3.Image
import java.lang.ref.WeakReference

class MemoryImageCache : ImageCache {
    private val entries = LinkedHashMap<CacheKey, MutableList<MemoryImageCache.CacheEntry>>()
    private var accessCount: Int = 0

    companion object {
        private const val ACCESSES_BEFORE_TRIM = 10
    }

    private fun countAccessAndTrim() {
        // Post-increment: after a reset, calls 1 to 10 see counts 0 to 9 and skip trimming. The
        // 11th call sees 10 and trims, and trim resets the count to 0.
        if (accessCount++ >= MemoryImageCache.ACCESSES_BEFORE_TRIM) {
            trim()
        }
    }

    /**
     * Public, so callers can trim on demand; this also restarts the access count.
     */
    fun trim() {
        accessCount = 0
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            val cacheList = iterator.next()
            if (cacheList.value.size > 1) {
                var removedCount = 0
                for (index in 0..<cacheList.value.size) {
                    // Subtracting removedCount keeps the index aligned after earlier removals. For
                    // example, [dead, live, dead] checks positions 0, 0 and 1 and ends as [live].
                    if (cacheList.value[index - removedCount].image.get() == null) {
                        cacheList.value.removeAt(index - removedCount)
                        removedCount++
                    }
                }
                if (cacheList.value.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // A key whose only entry is dead, or whose list is empty, is dropped.
                if (cacheList.value.firstOrNull()?.image?.get() == null) {
                    iterator.remove()
                }
            }
        }
    }

    override fun get2(key: CacheKey): CacheResult? {
        // An unknown key returns null before the access is counted. A known key whose entries are
        // all dead still counts and returns null.
        val cacheList = entries[key] ?: return null
        val result = cacheList.firstNotNullOfOrNull<CacheEntry, CacheResult>{
            val image = it.image.get()
            if(image != null){
                CacheResult(image, it.extras)
            } else null
        }
        countAccessAndTrim()
        return result
    }

    override fun put(key: CacheKey, image: Image, extras: Map<String, Any>, size: Long) {
        val imageList = entries.getOrPut(key) { mutableListOf() }
        val entry = MemoryImageCache.CacheEntry(WeakReference(image), extras, size)
        if (imageList.isNotEmpty()) {
            for (index in imageList.indices) {
                // New entries go before the first entry that is not larger. Sizes [300, 100] plus
                // 200 become [300, 200, 100]. If that slot already holds the same image, the entry
                // is replaced instead.
                if (size >= imageList[index].size) {
                    if (imageList[index].image.get() === image) {
                        imageList[index] = entry
                        break
                    } else {
                        imageList.add(index, entry)
                        break
                    }
                }
            }
            // CacheEntry has no equals override, so contains checks identity. It is true only if
            // the loop placed this entry; otherwise the entry, smaller than all others, is
            // appended.
            if (!imageList.contains(entry)) imageList.add(entry)
        } else {
            imageList.add(entry)
        }
        countAccessAndTrim()
    }

    override fun clear() {
        accessCount = 0
        entries.clear()
    }

    override fun remove(key: CacheKey): Boolean {
        // Returns true only if the key was present; the access count is left unchanged.
        return entries.remove(key) != null
    }

    /**
     * The size is used only to order entries within a key.
     */
    class CacheEntry(val image: WeakReference<Image>, val extras: Map<String, Any>, val size: Long)
}
