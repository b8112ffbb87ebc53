package app.animals.ui

import kotlinx.coroutines.delay

/**
 * Suspends the calling coroutine for 1000 ms without blocking its thread.
 */
suspend fun waitTill() {
    delay(1000)
}
