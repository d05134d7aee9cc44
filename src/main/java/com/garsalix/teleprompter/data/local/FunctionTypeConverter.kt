package com.garsalix.teleprompter.data.local

import androidx.room.TypeConverter
import com.garsalix.teleprompter.data.FunctionType

/**
 * Stores a FunctionType by its name; a name no longer known reads back as OTHER.
 */
class FunctionTypeConverter {
    @TypeConverter
    fun fromType(type: FunctionType): String = type.name

    @TypeConverter
    fun toType(name: String): FunctionType =
        FunctionType.values().firstOrNull { it.name == name } ?: FunctionType.OTHER
}
