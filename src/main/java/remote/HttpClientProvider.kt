/*
 * Holds a config loader and a context; ApiClient reads the context.
 */
package remote

import android.content.Context
import settings.ConfigLoader

class HttpClientProvider(val configLoader: ConfigLoader, val context: Context)
