/*
 * currentString returns the current store's unwrapped snapshot; if that is null it falls back to
 * fetchString, which calls Stores.prepare and then blocks the calling thread on load.
 */
package androidx.core

import kotlinx.coroutines.runBlocking

public val currentString: String
	get() {
		val value = Values.unwrap(Stores.current().snapshot()) as String?
		return value ?: fetchString
	}

public val fetchString: String
	get() {
		Stores.prepare()
		return runBlocking {
			Stores.current().load()
		}
	}
