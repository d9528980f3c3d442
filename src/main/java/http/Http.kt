/*
 * HTTP types: a code-and-body Response, a failure/response Callback, and a future completing with
 * a Response.
 */
package http

import java.util.concurrent.CompletableFuture

interface Call

class Response(val code: Int, val body: String?)

interface Callback {
    fun onCallFailure(call: Call?, e: Throwable?)
    fun onCallResponse(call: Call?, response: Response?)
}

class ResponseFuture : CompletableFuture<Response?>()
