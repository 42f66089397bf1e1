/*
 * Holds an Android Context; the class declares no other members.
 */
package storage

import android.content.Context

class FileStorage(val context: Context)
