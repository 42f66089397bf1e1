/*
 * Turns a suspend function into middleware whose request and response share one type.
 */
package app.middleware

import handler.Handler

data class MiddlewareLambda<T>(val fn: suspend (T, Handler<T, T>) -> T) : Middleware<T, T> {
  override suspend fun intercept(request: T, next: Handler<T, T>): T = fn(request, next)
}
