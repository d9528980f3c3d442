/*
 * Wraps a single Throwable as a value, kept in exception.
 */
package basics

class Failure(val exception: Throwable)
