/*
 * Defines a Room table row for a saved script, holding display settings (size, colors, speed), a
 * title, the content and a timestamp.
 */
package com.zaltevio.inscriptionuimodule.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LinesBean")
class LinesBean {
    /**
     * With autoGenerate and a default of 0, Room assigns a fresh id on insert.
     */
    @PrimaryKey( autoGenerate = true )
    var id:Int = 0
    @ColumnInfo
    var textSize: Int = 25 //字号
    @ColumnInfo
    var textColor: String = "#FFFFFF" //字体颜色
    @ColumnInfo
    var bgColor: String = "#000000" //背景颜色
    @ColumnInfo
    var speed: Int = 2 //滚动速度
    @ColumnInfo
    var title: String = "" //标题
    @ColumnInfo
    var content: String = "" //内容
    /**
     * Set when the object is built, so a row loaded from the database gets its stored value
     * instead.
     */
    @ColumnInfo
    var time: Long = System.currentTimeMillis()


    companion object {
        // Uses the same defaults as the field initializers, so only title, content and time differ
        // between results.
        fun getLinesBean( title: String, content: String  ): LinesBean {
            val lines = LinesBean()
            lines.textSize = 25
            lines.textColor = "#FFFFFF"
            lines.bgColor = "#000000"
            lines.speed = 2
            lines.title = title
            lines.content = content
            lines.time = System.currentTimeMillis()
            return lines
        }

    }



}
