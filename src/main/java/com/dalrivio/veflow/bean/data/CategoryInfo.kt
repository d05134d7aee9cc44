package com.dalrivio.veflow.bean.data

import com.dalrivio.veflow.bean.NetworkData

/** A catalogue entry as CategorySource hands it on: the server's resource item. */
data class CategoryInfo(
    val networkData: NetworkData
)
