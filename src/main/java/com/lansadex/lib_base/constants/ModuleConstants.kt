package com.lansadex.lib_base.constants

object ModuleConstants {
    // Settings: the local file server stand-in, overridable with -Dfile.server=<url ending in />.
    val baseUrl: String
        get() = System.getProperty("file.server", "http://127.0.0.1:8765/")

    val STICKER_URL: String
        get() = baseUrl + "sticker/"
}
