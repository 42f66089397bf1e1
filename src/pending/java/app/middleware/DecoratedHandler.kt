/*
 * Wraps a handler so that every request goes through the middleware, which gets the wrapped
 * handler as next.
 */
package app.middleware

import handler.Handler

data class DecoratedHandler<Req, Res>(val handler: Handler<Req, Res>, val with: Middleware<Req, Res>): Handler<Req, Res> {
  override suspend fun handle(request: Req): Res = with.intercept(request, handler)
}
