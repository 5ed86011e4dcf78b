package de.tellavio.api

/**
 * A generic class that can provide a singleton instance.
 * The instance is created lazily from the given argument on first access.
 *
 * @param creator A higher-order function to create an instance
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    /**
     * Nulled after the first creation so the lambda and anything it captures can be released.
     */
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        // Fast path without locking; @Volatile makes an instance published by another thread
        // visible here.
        if (instance != null) return instance!!

        return synchronized(this) {
            // Checked again under the lock because another thread may have created the instance
            // while this one waited.
            if (instance != null) instance!!
            else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
