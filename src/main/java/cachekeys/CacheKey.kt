/*
 * Wraps one string name as a key value; nothing else is stored.
 */
package cachekeys

class CacheKey(val name: String)
