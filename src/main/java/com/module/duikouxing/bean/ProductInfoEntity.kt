/*
 * Carries a product info string on top of the shared API entity base.
 */
package com.module.duikouxing.bean

import com.module.duikouxing.fragment.BaseApiEntity

data class ProductInfoEntity(var productinfo:String) : BaseApiEntity()
