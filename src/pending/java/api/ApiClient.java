/*
 * Contract for a connecting client: connect takes a service accessor and a scope set, with
 * accessors for tag, callback, listener and features, state queries, and reset or disconnect.
 */
package api;

import base.ApiFeature;
import connection.ConnectionCallback;
import connection.ServiceAccessor;
import listeners.ClientListener;

import java.util.Set;

public interface ApiClient {
   void connect(ServiceAccessor accessor, Set scopes);

   Set getScopes();

   void setCallback(ConnectionCallback callback);

   String getTag();

   void setTag(String tag);

   void setListener(ClientListener listener);

   int getState();

   ApiFeature[] getFeatures();

   void reset();

   void disconnect();

   boolean isReady();

   boolean isBusy();

   boolean isConnected();
}
