/*
 * Pairs a DefaultHandler with a Looper. The static MAIN instance is built at class initialization
 * from a new DefaultHandler and the main looper, and the constructor keeps only the handler in a
 * field.
 */
package api;

import android.os.Looper;
import handling.DefaultHandler;

public final class MainThreadHandler {
   public final DefaultHandler handler;
   public static final MainThreadHandler MAIN;

   public MainThreadHandler(DefaultHandler handler, Looper looper) {
      super();
      this.handler = handler;
   }

   static {
      DefaultHandler defaultHandler = new DefaultHandler();
      Looper mainLooper = Looper.getMainLooper();
      MAIN = new MainThreadHandler(defaultHandler, mainLooper);
   }
}
