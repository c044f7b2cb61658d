/*
 * Holds the home module's route path constants, all under one shared prefix.
 */
package com.lansadex.lib_route

object HomeModuleRoute {
    private const val PREFIX = "/home/route/"

    const val HOME_PAGE = "${PREFIX}HOME_PAGE"
    const val MINE_PAGE = "${PREFIX}MINE_PAGE"
}
