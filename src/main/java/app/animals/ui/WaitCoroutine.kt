package app.animals.ui

/**
 * Thread.sleep blocks the calling thread for 1000 ms; nothing suspends.
 */
suspend fun waitTill() {
    Thread.sleep(1000)
}
