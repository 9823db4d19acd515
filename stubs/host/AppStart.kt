// The start command (see README): starts the stand-in server, launches the launcher activity under
// Robolectric, follows the screens the app opens by itself, and prints the one that shows with its texts.
package com.allafen.alsuper.host

import org.junit.Test

class AppStart : AppTest() {
    @Test
    fun start() {
        var screen = Host.launch()
        println("Started: ${screen.javaClass.simpleName}")
        while (true) {
            screen = Host.next() ?: break
            println("Opened: ${screen.javaClass.simpleName}")
        }
        println(Host.describe(screen))
    }
}
