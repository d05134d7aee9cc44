package com.garsalix.teleprompter

import com.dalrivio.publik.BaseActivity

/**
 * Adds nothing to the dalrivio BaseActivity it extends.
 */
class OnkeyLoginActiviyt :BaseActivity()
