/*
 * Adds nothing to BaseViewModel and is a second name for the same base type.
 */
package com.lansadex.lib_base.app.old

import com.lansadex.lib_base.app.BaseViewModel

open class OldBaseViewModel : BaseViewModel()
