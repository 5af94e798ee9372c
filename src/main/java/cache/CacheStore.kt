package cache

/**
 * The pictures picked for the form on screen (credentials, certificates, order attachments): their
 * local paths, in order. Screens reach the one list under several names; clearing it empties it
 * for all of them.
 */
object CacheStore {
    @JvmField
    val cache: ArrayList<String> = ArrayList()

    val instance: CacheStore get() = this

    var imageList: ArrayList<String>
        get() = cache
        set(value) = replace(value)

    var pathList: MutableList<String>?
        get() = cache
        set(value) = replace(value.orEmpty())

    val entries: ArrayList<String> get() = cache

    fun clear() = cache.clear()

    private fun replace(paths: List<String>) {
        if (paths === cache) return
        val copy = ArrayList(paths)
        cache.clear()
        cache.addAll(copy)
    }
}
