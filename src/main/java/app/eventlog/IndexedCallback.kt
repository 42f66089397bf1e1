package app.eventlog

import androidx.compose.runtime.MutableIntState

/** Stores [index] in [holder] when invoked. */
fun indexedCallback(index: Int, holder: MutableIntState): () -> Unit = {
    holder.intValue = index
}
