/*
 * Builds lists of template entities for the image-effect screens, one list per category, each
 * entry naming a remote image or video by its zero-padded 1-based index. The ancient, poem and
 * holiday counts start from built-in defaults and are replaced only when the matching
 * getXxxTempNums request succeeds, so an init method called before that success (or after a
 * failure) uses the defaults. The face, hair and art-sign lists use fixed counts or the length of
 * a constant array. All counts and the national full-screen positions live as mutable state in
 * this singleton and are read fresh by every init call.
 */
package com.module.imageeffect.util

import android.util.Log
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.LoadStatusCallback
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.AncientDataEntity
import com.module.imageeffect.entity.AnimateVideoEntity
import com.module.imageeffect.entity.ArtSignTxtStyleEntity
import com.module.imageeffect.entity.FaceStyleEntity
import com.module.imageeffect.entity.HairStyleEntity
import com.module.imageeffect.entity.HolidayStyleEntity
import com.module.imageeffect.entity.PoemBgEntity
import com.module.imageeffect.entity.bean.CloudInfo

object LoadDataUtils {

    /**
     * Passed as the model string to every entry of the first face template set.
     */
    private val AIMODEL_OLD = "styletransfer"
    /**
     * Passed as the model string to every entry of the second face template set.
     */
    private val AIMODEL_NEW = "makeuptransfer"

    /**
     * Default holiday counts, used as loop bounds by the holiday init methods until getTempNums
     * overwrites them all together. A count of zero or less yields an empty list, because the
     * range 0 until n is then empty.
     */
    private var LANTERN_NUM = 5
    private var NEWYEAR_NUM = 6
    private var DRAGON_NUM = 9
    private var AUTUMN_NUM = 8
    private var NATIONAL_NUM = 8
    private var Halloween_NUM = 10
    private var CHRISTMAS_NUM = 7
    private var SPRING_NUM = 6
    private var ANIMALEARS_NUM = 6
    /**
     * Template numbers (1-based) of national templates that receive the extra flag; stays empty
     * until getTempNums succeeds, so no national entry is flagged before then.
     */
    private var nationalFullPositions = arrayListOf<Int>()//满屏位置

    /**
     * Parses a comma-separated string into integers. An empty string gives an empty list, and an
     * empty field becomes -1, so "2,,5" gives [2, -1, 5]. A non-numeric field makes toInt throw
     * NumberFormatException, which propagates out of the success callback of getTempNums.
     */
    private fun getSpePosition(positions: String): ArrayList<Int> {
        var temList = arrayListOf<Int>()
        if (positions.isEmpty()) return temList
        var szDatas = positions.split(",")
        for (str in szDatas) {
            temList.add(if (str.isEmpty()) -1 else str.toInt())
        }
        return temList
    }

    /**
     * Linear membership test that logs the candidate, the list size and each element it checks. It
     * returns at the first match, so duplicates do not matter. The -1 placeholders from
     * getSpePosition never match, because callers pass numbers starting at 1.
     */
    private fun jungdgeIsNum(tems: ArrayList<Int>, curNum: Int): Boolean {
        Log.e("LoadDataUtils", "curNum = $curNum")
        Log.e("LoadDataUtils", "数量 = " + tems.size)
        for (index in tems) {
            Log.e("LoadDataUtils", "index = $index")
            if (curNum == index) {
                return true
            }
        }
        return false
    }

    /**
     * Default background count for initPoemBackgroundData, replaced by getPoemTempNums.
     */
    private var POEM_BACKGROUND_NUM = 12

    /**
     * Default counts for the ancient image and video lists, replaced together by
     * getAncientTempNums.
     */
    private var ANCIENTNUM = 25
    private var ANCIENTVIDEONUM = 5

    /**
     * 获取古风的动画模板的数量
     */
    fun getAncientTempNums(callback: LoadStatusCallback) {
        // On success, both ancient counts are stored before onSucceed fires, so init calls made
        // from that callback see the new values. On failure, the message is forwarded and the old
        // counts remain. Progress updates are ignored.
        ImageEffectModule.cloudTempOfAncient(object : RequestCloudCallback {
            override fun onProgress(progress: Int) {}

            override fun onLoadFailure(message: String) {
                callback.onFailure(message)
            }

            override fun onLoadSucceed(temps: CloudInfo) {
                ANCIENTNUM = temps.ancientNum
                ANCIENTVIDEONUM = temps.ancientVideoNum
                callback.onSucceed()
            }

        })
    }

    /**
     * 获取模板集数量
     */
    fun getPoemTempNums(callback: LoadStatusCallback) {
        ImageEffectModule.cloudTempOfPoem(object : RequestCloudCallback {
            override fun onProgress(progress: Int) {}

            override fun onLoadFailure(message: String) {
                callback.onFailure(message)
            }

            override fun onLoadSucceed(temps: CloudInfo) {
                // Only the poem background count is taken from the cloud result.
                POEM_BACKGROUND_NUM = temps.backgroundNum
                callback.onSucceed()
            }

        })
    }


    /**
     * 获取模板集数量
     */
    fun getTempNums(callback: LoadStatusCallback) {
        ImageEffectModule.cloudTempOfHoliday(object : RequestCloudCallback {
            override fun onProgress(progress: Int) {}

            override fun onLoadFailure(message: String) {
                callback.onFailure(message)
            }

            // All nine holiday counts and the national positions are replaced in one step before
            // the caller is notified. A failure leaves every previous value as it was.
            override fun onLoadSucceed(temps: CloudInfo) {
                LANTERN_NUM = temps.lanternNum
                NEWYEAR_NUM = temps.newyearNum
                DRAGON_NUM = temps.dragonNum
                AUTUMN_NUM = temps.autumnNum
                NATIONAL_NUM = temps.nationalNum
                Halloween_NUM = temps.halloweenNum
                CHRISTMAS_NUM = temps.christmasNum
                SPRING_NUM = temps.springNum
                ANIMALEARS_NUM = temps.animaleNum
                // The whole list is replaced rather than appended to, so repeated successful calls
                // do not accumulate positions.
                nationalFullPositions = getSpePosition(temps.nationalFps)
                callback.onSucceed()
            }

        })
    }

    /*****************************古风*******************************/
    fun initAncientListData(): ArrayList<AncientDataEntity> {
        var ancients = ArrayList<AncientDataEntity>()
        // Builds ANCIENTNUM entries. The cover and template images share the same two-digit
        // suffix.
        for (posNum in 0 until ANCIENTNUM) {
            // Converts the 0-based loop index to a 1-based number padded to two digits: 0 becomes
            // "01", 8 becomes "09", 9 becomes "10". The shadowing val replaces the Int with this
            // String for the rest of the body. The same conversion is repeated in every list below
            // except the face and hair lists.
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val cover =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/anim_template/images/cover$posNum.png"
            val url =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/anim_template/images/template$posNum.png"
            ancients.add(AncientDataEntity(cover, url, "模板$posNum", posNum))
        }
        return ancients
    }

    fun initAncientVideoData(): ArrayList<AnimateVideoEntity> {
        var ancients = ArrayList<AnimateVideoEntity>()
        // Each video template has a preview file and a downloadable file with the same index and
        // different extensions.
        for (posNum in 0 until ANCIENTVIDEONUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val videoUrl =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/anim_template/videos/style$posNum.webp"
            val downUrl =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/anim_template/videos/style$posNum.mp4"

            ancients.add(
                AnimateVideoEntity(
                    videoUrl,
                    downUrl,
                    "模板$posNum",
                    posNum
                )
            )
        }
        return ancients
    }


    /*****************************艺术签名*******************************/

    fun initArtSignTxtStyleData(): ArrayList<ArtSignTxtStyleEntity> {
        var artSignStyles = ArrayList<ArtSignTxtStyleEntity>()
        // The loop runs over the length of SIGN_TYPE but also indexes SIGN_TXTSTYLE, so
        // SIGN_TXTSTYLE must be at least as long, or the lookup throws IndexOutOfBoundsException.
        val length = Const.SIGN_TYPE.size
        for (posNum in 0 until length) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            var filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/artsign_template/txt_temp$posNum.png"
            // posNum.toInt() - 1 recovers the 0-based loop index, so file "txt_temp03" pairs with
            // element 2 of both constant arrays.
            var entity =
                ArtSignTxtStyleEntity(filePath, Const.SIGN_TYPE[posNum.toInt() - 1], Const.SIGN_TXTSTYLE[posNum.toInt() - 1], false)
            artSignStyles.add(entity)
        }
        return artSignStyles
    }


    /*****************************变脸*******************************/

    //变脸模板数据一 旧模型
    fun initFaceStyleData(): ArrayList<FaceStyleEntity> {
        //变脸模板数据
        var faceStyleList = ArrayList<FaceStyleEntity>()
        // Indices 0 to 34 are scanned and the seven listed in the condition are skipped, which
        // leaves 28 entries.
        for (posNum in 0 until 35) {
            //过滤部分模板
            if (posNum == 6 || posNum == 7 || posNum == 8 || posNum == 11 || posNum == 21 || posNum == 23 || posNum == 25) {
                continue
            }
            // Unlike the other lists, this padding keeps the 0-based index, so index 5 becomes
            // "05" and file "100005", while the displayed name below adds 1, giving "模板6".
            val posNum = if (posNum < 10) "0$posNum" else "$posNum"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/face_template/1000$posNum.png"
            val templateName = "模板${posNum.toInt() + 1}"
            faceStyleList.add(FaceStyleEntity(filePath, templateName, AIMODEL_OLD, false))
        }
        return faceStyleList
    }

    //变脸模板数据二
    fun initFaceStyleData2(): ArrayList<FaceStyleEntity> {
        //变脸模板数据
        var faceStyleList = ArrayList<FaceStyleEntity>()
        // A fixed 25 entries. The file names are unpadded 1-based numbers, from 1 to 25.
        for (posNum in 0 until 25) {
            val posNum = posNum + 1
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/face_template2/$posNum.png"
            val templateName = "模板$posNum"
            faceStyleList.add(FaceStyleEntity(filePath, templateName, AIMODEL_NEW, false))
        }
        return faceStyleList
    }


    /*****************************发型*******************************/

    fun initHairStyleData(): ArrayList<HairStyleEntity> {
        //发型模板数据
        var hairStyleList = ArrayList<HairStyleEntity>()
        // The range 1 until 17 gives numbers 1 to 16, padded to "01" through "16".
        for (posNum in 1 until 17) {
            val posNum = if (posNum < 10) "0$posNum" else "$posNum"
            // The token repeats the file's base name, so number 3 gives "template003" both as the
            // token and in the path.
            var token = "template0$posNum"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/hair_template/template0$posNum.png"
            // toInt() drops the padding, so the display name uses the plain number, such as "发型3".
            val templateName = "发型${posNum.toInt()}"
            hairStyleList.add(HairStyleEntity(filePath, templateName, token, false))
        }
        return hairStyleList
    }


    /*****************************节日*******************************/

    fun initHolidayAnimalEarsData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidayAnimalEars = ArrayList<HolidayStyleEntity>()
        // Bounded by ANIMALEARS_NUM, which getTempNums fills from the cloud field animaleNum.
        for (posNum in 0 until ANIMALEARS_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/animalears/temp$posNum.png"
            holidayAnimalEars.add(
                HolidayStyleEntity(
                    filePath,
                    "动物耳朵$posNum",
                    posNum,
                    false
                )
            )
        }
        return holidayAnimalEars
    }

    fun initHolidayAutumnData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidayAutumns = ArrayList<HolidayStyleEntity>()
        // Bounded by AUTUMN_NUM; each padded number picks file tempNN under the autumn folder.
        for (posNum in 0 until AUTUMN_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/autumn/temp$posNum.png"
            holidayAutumns.add(
                HolidayStyleEntity(
                    filePath,
                    "中秋节模板$posNum",
                    posNum,
                    false
                )
            )
        }
        return holidayAutumns
    }

    fun initHolidayChristmasData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidayChristmass = ArrayList<HolidayStyleEntity>()
        // Bounded by CHRISTMAS_NUM; the padded number serves as both the file suffix and the third
        // constructor argument.
        for (posNum in 0 until CHRISTMAS_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/christmas/temp$posNum.png"
            holidayChristmass.add(
                HolidayStyleEntity(
                    filePath,
                    "圣诞节模板$posNum",
                    posNum,
                    false
                )
            )
        }
        return holidayChristmass
    }


    fun initHolidayDragonData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidayDragons = ArrayList<HolidayStyleEntity>()
        // Bounded by DRAGON_NUM, which defaults to 9, so the default list ends at "09".
        for (posNum in 0 until DRAGON_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/dragon/temp$posNum.png"
            holidayDragons.add(
                HolidayStyleEntity(
                    filePath,
                    "端午节模板$posNum",
                    posNum,
                    false
                )
            )
        }
        return holidayDragons
    }

    fun initHolidayHalloweenData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidayHalloweens = ArrayList<HolidayStyleEntity>()
        // Bounded by Halloween_NUM, which defaults to 10 and so produces "01" through "10".
        for (posNum in 0 until Halloween_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/halloween/temp$posNum.png"
            holidayHalloweens.add(
                HolidayStyleEntity(
                    filePath,
                    "万圣节模板$posNum",
                    posNum,
                    false
                )
            )
        }
        return holidayHalloweens
    }


    fun initHolidayLanternData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidayLanterns = ArrayList<HolidayStyleEntity>()
        // Bounded by LANTERN_NUM, which defaults to 5.
        for (posNum in 0 until LANTERN_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/lantern/temp$posNum.png"
            holidayLanterns.add(
                HolidayStyleEntity(
                    filePath,
                    "元宵节模板$posNum",
                    posNum,
                    false
                )
            )
        }
        return holidayLanterns
    }


    fun initHolidayNationalData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidayNationals = ArrayList<HolidayStyleEntity>()
        // Bounded by NATIONAL_NUM. This is the only holiday list whose entries depend on
        // nationalFullPositions.
        for (posNum in 0 until NATIONAL_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/national/temp$posNum.png"
            // The extra argument is true when the 1-based template number appears in
            // nationalFullPositions. With nationalFps "2,5", only templates "02" and "05" get
            // true.
            holidayNationals.add(
                HolidayStyleEntity(
                    filePath,
                    "国庆节模板$posNum",
                    posNum,
                    jungdgeIsNum(nationalFullPositions, posNum.toInt()),
                    false
                )
            )
        }
        return holidayNationals
    }


    fun initHolidayNewyearData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidayNewyears = ArrayList<HolidayStyleEntity>()
        // Bounded by NEWYEAR_NUM, which defaults to 6.
        for (posNum in 0 until NEWYEAR_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/newyear/temp$posNum.png"
            holidayNewyears.add(
                HolidayStyleEntity(
                    filePath,
                    "元旦节模板$posNum",
                    posNum,
                    false
                )
            )
        }
        return holidayNewyears
    }


    fun initHolidaySpringData(): ArrayList<HolidayStyleEntity> {
        //模板数据
        var holidaySprings = ArrayList<HolidayStyleEntity>()
        // Bounded by SPRING_NUM, which defaults to 6.
        for (posNum in 0 until SPRING_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/holiday/spring/temp$posNum.png"
            holidaySprings.add(
                HolidayStyleEntity(
                    filePath,
                    "春节模板$posNum",
                    posNum,
                    false
                )
            )
        }
        return holidaySprings
    }


    /*****************************方块诗*******************************/

    fun initPoemBackgroundData(): ArrayList<PoemBgEntity> {
        //模板数据
        var faceStyleList = ArrayList<PoemBgEntity>()
        // Bounded by POEM_BACKGROUND_NUM, so with the default of 12 the list runs from "01" to
        // "12".
        for (posNum in 0 until POEM_BACKGROUND_NUM) {
            val posNum = if (posNum < 9) "0${posNum + 1}" else "${posNum + 1}"
            val filePath =
                "https://assets.imageeffect.example/android_cloud_json/com.module.imageeffect/res/poem/background/temp$posNum.png"
            faceStyleList.add(PoemBgEntity(filePath, "背景$posNum"))
        }
        return faceStyleList
    }


}
