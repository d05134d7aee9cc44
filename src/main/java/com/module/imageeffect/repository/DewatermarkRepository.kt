/*
 * Builds signed JSON requests for image, video, audio and text processing jobs and sends them
 * through the Retrofit ApiService that BaseRepository builds from Const.url. Each call returns an
 * RxJava Observable of the server's TaskIdResult or ImageResult. Most methods start from initPara
 * and then add their own fields. They then sign the map: every sorted entry is joined as key=value
 * with '&', a fixed suffix is appended, and the MD5 of that string is stored under "datasign". The
 * whole map is then serialized with Gson. genderType, imageTxtDiscern and text2Video instead send
 * an unsigned HashMap holding appkey, cmd and a param entity.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.DefaultDataEntity
import com.module.imageeffect.entity.Extra3
import com.module.imageeffect.entity.ExtraText2Video
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.genderTypeDataEntity
import com.module.imageeffect.entity.text2VideoDataEntity
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.service.HairType
import com.module.imageeffect.service.ResoluteValue
import com.module.imageeffect.util.ProjectUtil

import io.reactivex.Observable

import java.util.TreeMap

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

/**
 * The three constructor values are fixed for the life of the repository and go into every signed
 * request. The user fields come from the shared Const object and are read again on each call, so a
 * login or logout changes later requests without a new repository.
 */
class DewatermarkRepository(private val mDeviceId: String, private val mTimeDiff: Long, private val mProductinfo: String) : BaseRepository(Const.url) {


    /**
     * Maps each listed ArtSignalType to its lowercase or capitalized style string exactly as
     * written here. Any constant without a branch falls through to "brushstroke_art", so a new
     * enum value needs its own branch to get its own string.
     */
    internal fun  getArtSignalType(pArtSignalType: ArtSignalType): String {

        return  when(pArtSignalType)
        {
            ArtSignalType.ONE_BUSINESS -> "brushstroke_business"
            ArtSignalType.HUMAN_HAND-> "handwritten"
            ArtSignalType.CARTOON_IROUNDC -> "cartoon_circle"
            ArtSignalType.GRUMPY_WORD -> "irritable"
            ArtSignalType.CONTINUOUS_COMMERCIAL -> "ligature_business"
            ArtSignalType.BLACK_BODY -> "black_body"
            ArtSignalType.REGULAR_SCRIPT -> "regular_script"
            ArtSignalType.FANGSONG -> "fangsong"
            ArtSignalType.LINGXIN -> "lingxin"
            ArtSignalType.RUNNING_SCRIPT-> "running_script"
            ArtSignalType.WILD_GOOSE_FLYING-> "wild_goose_flying"
            ArtSignalType.STAR_HANDWRITTEN-> "star_handwritten"
            ArtSignalType.ANCIENT_SEAL_SCRIPT -> "Ancient_seal_script"
            ArtSignalType.LARGE_SEAL_SCRIPT_CHARACTERS -> "Large_seal_script_characters"
            ArtSignalType.SMALL_SEAL_SCRIPT_CHARACTERS -> "Small_seal_script_characters"
            ArtSignalType.SIGNATURE_FONT -> "Signature_font"
            ArtSignalType.YUNXI_BROCADE_BOOK -> "Yunxi_brocade_book"
            ArtSignalType.LIGATURE_CURSIVE -> "Ligature_cursive"
            ArtSignalType.PEN_BODY -> "Pen_body"
            ArtSignalType.ARTISTIC_STYLE -> "Artistic_style"
            ArtSignalType.SCRIBBLE -> "Scribble"
            ArtSignalType.GANODERMA_LUCIDUM -> "Ganoderma_lucidum"
            ArtSignalType.HARD_CURSIVE_SCRIPT -> "Hard_cursive_script"
            ArtSignalType.LARGE_CURSIVE_SCRIPT -> "Large_cursive_script"
            ArtSignalType.LIANBI_ARTISTIC_CHARACTER -> "Lianbi_artistic_character"
            ArtSignalType.HYPHENATED_HANDWRITING -> "Hyphenated_handwriting"
            ArtSignalType.MAO_ZEDONG_FONT -> "Mao_Zedong_font"
            ArtSignalType.HANDWRITING -> "Handwritingbody"
            else -> "brushstroke_art"
        }
    }

    /**
     * Creates the common base map for every signed request. The map is a new TreeMap on each call,
     * so no two requests share parameters.
     */
    private  fun  initPara(): TreeMap<String, Any> {
        // The time is in whole seconds, shifted by mTimeDiff. For example, 1_700_000_000_123 ms
        // with mTimeDiff 5 gives "1700000005".
        val timeStamp = (System.currentTimeMillis()/1000 + mTimeDiff).toString()
        // Keys are ordered by String.compareTo, which compares UTF-16 code units. Uppercase sorts
        // before lowercase, and "user_id" comes before "usertoken" because '_' is lower than 't'.
        // The signature depends on this order.
        val params = TreeMap<String, Any>(Comparator{
                lhs: String, rhs: String ->
            lhs.compareTo(rhs)
        })
        params.put("deviceid", mDeviceId)   //机器码
        params.put("timestamp", timeStamp)  //当前时间
        params.put("productinfo",  mProductinfo)   //项目信息
        // Optional user fields are added only when non-empty, so a logged-out device signs and
        // sends just deviceid, productinfo and timestamp.
        if (Const.userId.isNotEmpty()) {
            params.put("user_id", Const.userId)    //用户id
        }
        if (Const.userToken.isNotEmpty()) {
            params.put("usertoken", Const.userToken)
        }
        if (Const.userName.isNotEmpty()) {
            params.put("account", Const.userName)
        }
        return params
    }

    /**
     * 图片背景替换
     * */
    fun ageChanging(face_url:String, background_url:String, music_url:String, watermark:String = ""): Observable<TaskIdResult> {
        // Unlike the other signed methods, every field here is optional. An empty face_url,
        // background_url or music_url leaves that key out of both the signature and the body.
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark",  watermark)
        }
        if (face_url.isNotEmpty()) {
            params.put("face_url",  face_url)
        }
        if (background_url.isNotEmpty()) {
            params.put("background_url",   background_url)
        }
        if (music_url.isNotEmpty()) {
            params.put("music_url",  music_url)
        }
        // The string is built from the sorted map. With deviceid=d1, face_url=u, productinfo=p and
        // timestamp=100, it becomes "deviceid=d1&face_url=u&productinfo=p&timestamp=100&". Values
        // go in through their toString form.
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        // substring(0, lastIndex) drops only the trailing '&' before the suffix is added. The map
        // always holds the three base keys from initPara, so the string is never empty here.
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        // datasign is put after signing, so it is not part of its own hash. Gson still writes it
        // in its sorted place among the other keys.
        params.put("datasign", ProjectUtil.getMD5(key))

        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        // The service proxy is created again from the shared retrofit instance on every call. The
        // Observable it returns runs the request only when something subscribes.
        val service = retrofit.create(ApiService::class.java)
        return service.imageAgeChange(body)
    }

    /**
     * 图片年龄的调整
     * */
    fun ageChangingToPic(imageUrl:String, range:Int, aimodel:String = "faceattredit_hfgi", watermark:String = ""): Observable<TaskIdResult> {
        // The request goes to faceEdit with action "age"; genderChanging2Pic uses the same
        // endpoint with action "gender". range is put as an Int, so a range of 5 is signed as "5"
        // and sent as the JSON number 5.
        val params = initPara()
        params.put("face_url",  imageUrl)
        params.put("action", "age")
        params.put("range",  range)
        params.put("aimodel", aimodel)
        if (watermark.isNotEmpty()) {
            params.put("watermark",  watermark)
        }

        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))

        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.faceEdit(body)
    }

    /**
     * 图片卡通化动漫风格
     * */
    fun cartoonFaceImage(cartoonType:String, imageUris:String, watermark:String = ""): Observable<TaskIdResult> {
        // The style string is passed through unchanged as result_type, next to file_url.
        val params = initPara()

        if (watermark.isNotEmpty()) {
            params.put("watermark",  watermark)
        }
        params.put("file_url",   imageUris)
        params.put("result_type",   cartoonType)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.cartoonAnime(body)
    }

    /**
     * 视频动漫化
     * */
    fun cartoonModelScape(file_url:String, type:String = "anime", watermark:String = ""): Observable<TaskIdResult> {
        // The same file_url and result_type fields are built as in cartoonFaceImage, but they are
        // sent to imageCartoonModel. type defaults to "anime".
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark",  watermark)
        }
        params.put("file_url",  file_url)
        params.put("result_type",   type)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.imageCartoonModel(body)
    }

    /**
     * 图片的换发型或者发色
     * */
    fun changeHair(imageUrl:String, tempUrl:String, hairType:HairType, watermark:String = ""): Observable<TaskIdResult> {
        // HAIRSTYLE gives onlychangecolor 0, and every other HairType gives 1.
        val onlyChangeColor = if (hairType == HairType.HAIRSTYLE) 0 else 1
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark",   watermark)
        }
        params.put("face_url",    imageUrl)
        params.put("hair_url",   tempUrl)
        // color_url repeats tempUrl only for HAIRCOLORSTYLE. Any other non-HAIRSTYLE value sends
        // onlychangecolor 1 with hair_url alone.
        if (hairType == HairType.HAIRCOLORSTYLE) {
            params.put("color_url",   tempUrl)
        }
        params.put("onlychangecolor", onlyChangeColor)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.hairStyle(body)
    }

    /**
     * 图片换脸
     * */
    fun faceReplacement(faceImageUrl:String, tplUrl:String, audioUrl:String, watermark:String = ""): Observable<TaskIdResult> {
        // audioUrl is accepted but never put into the map, so only face_url, tpl_url and an
        // optional watermark are signed and sent.
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark", watermark)
        }
        params.put("face_url",  faceImageUrl)
        params.put("tpl_url",  tplUrl)

        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.mergeFace(body)
    }

    fun faceStyleTransfer(imageUrl:String, tempImageUrl:String, aimodel:String, isImage:Boolean, watermark:String = ""): Observable<TaskIdResult> {
        // isImage picks the format field: true gives "image" and false gives "video". aimodel has
        // no default here and is always sent.
        val format = if (isImage) "image" else "video"
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark", watermark)
        }
        params.put("face_url",    imageUrl)
        params.put("makeup_url",  tempImageUrl)

        params.put("format", format)
        params.put("aimodel", aimodel)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.faceStyleTransfer(body)
    }

    /**
     * 图片性别的调整
     * */
    fun genderChanging(imageUrl:String, genderType:GenderType, watermark:String = ""): Observable<TaskIdResult> {
        // MALE maps to "male" and FEMALE to "female"; any other GenderType value sends "auto".
        val genderVal = when (genderType) {
            GenderType.MALE -> {
                "male"
            }
            GenderType.FEMALE -> {
                "female"
            } else -> {
                "auto"
            }
        }
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark",  watermark)
        }
        params.put("face_url",  imageUrl)
        // This endpoint takes the value under the key "gender". genderChanging2Pic sends the same
        // value as "changeto" along with action "gender".
        params.put("gender",   genderVal)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.genderChange(body)
    }

    /**
     * 图片性别的调整
     * */
    fun genderChanging2Pic(imageUrl:String, genderType:GenderType, watermark:String = ""): Observable<TaskIdResult> {
        val genderVal = when (genderType) {
            GenderType.MALE -> {
                "male"
            }
            GenderType.FEMALE -> {
                "female"
            } else -> {
                "auto"
            }
        }
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark", watermark)
        }
        params.put("face_url",  imageUrl)
        // The fixed action value tells the shared faceEdit endpoint which edit to run. The body
        // otherwise matches ageChangingToPic apart from range and aimodel.
        params.put("action",  "gender")
        params.put("changeto",  genderVal)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.faceEdit(body)
    }


    /**
     * 图片性别识别
     * */
    fun genderType(imageUrl:ArrayList<String>): Observable<ImageResult> {
        // No initPara and no datasign are used here: the body is only appkey, cmd and param. A
        // HashMap is enough because the key order is not signed.
        val params = HashMap<String, Any>()
        params.put("appkey",   "YOUR_APP_KEY")
        params.put("cmd",   "make")
        // Gson writes the genderTypeDataEntity as a nested JSON object under "param". It carries
        // the image URL list and an Extra3 built with a fixed string.
        params.put("param",  genderTypeDataEntity("getgender", "",  Extra3( "3060ti"), imageUrl))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.imageDynamicTaskIdNew(body)
    }

    /**
     * 图片文字检别
     * */
    fun imageTxtDiscern(imageUrl:ArrayList<String>): Observable<ImageResult> {
        // Text recognition uses the same unsigned appkey, cmd and param shape as genderType, with
        // a DefaultDataEntity for "imageocr" and its own app key.
        val params = HashMap<String, Any>()
        params.put("appkey",   "YOUR_OCR_APP_KEY")
        params.put("cmd",   "make")
        params.put("param",  DefaultDataEntity("imageocr", "", imageUrl))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.imageDynamicTaskIdNew(body)
    }

    /**
     * 老照片修复
     * */
    fun oldPicPaint(imageUrl:String, watermark:String = ""): Observable<TaskIdResult> {
        // Old photo restore sends its image under image_url rather than face_url.
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark",   watermark)
        }
        params.put("image_url",  imageUrl)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.imageOldPicPaint(body)
    }

    /**
     * 图片分辨率的改变
     * */
    fun resolutionChange(imageUrl:String, scale:Float, face_enhance:ResoluteValue = ResoluteValue.DEFAULT, watermark:String = ""): Observable<TaskIdResult> {
        val params = initPara()
        if (watermark.isNotEmpty()) {
            params.put("watermark",   watermark)
        }
        params.put("image_url",   imageUrl)
        // scale is put as a Float, so 2f is signed as "2.0". That same text must match what the
        // server rebuilds from the JSON number.
        params.put("scale",   scale)
        // ALLOPEN sends 1, ALLCLOSE sends 2, and DEFAULT or any other value sends 0.
        val enhanceValue = when (face_enhance) {
            ResoluteValue.ALLOPEN -> {
                1
            }
            ResoluteValue.ALLCLOSE -> {
                2
            } else -> {
                0
            }
        }
        params.put("face_enhance",  enhanceValue)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.imageSuperResolution(body)
    }

    /**
     * 音频分离
     * */
    fun spleeter(arrayUrl:String): Observable<TaskIdResult> {
        // Audio separation sends one URL string under audio_url, with no watermark option.
        val params = initPara()
        params.put("audio_url",  arrayUrl)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.audioSeparation(body)
    }

    /**
     * 文字生成视频
     * */
    fun text2Video(arrayUrl:ArrayList<String>, voiceId:String, speechRate:String, pitchRate:String, varVolume:String): Observable<ImageResult> {
        // Like genderType, this sends an unsigned body. The voice settings go, still as strings,
        // into an ExtraText2Video inside the param entity along with the URL list.
        val params = HashMap<String, Any>()
        params.put("appkey",  "YOUR_APP_KEY")
        params.put("cmd",  "make")
        params.put("param",  text2VideoDataEntity("text2video", "", ExtraText2Video(voiceId, speechRate, pitchRate, varVolume), arrayUrl))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.imageDynamicTaskIdNew(body)
    }

    /**
     * 文字转语音
     * */
    fun text2Voice(arrayUrl:String, changeLanguage:String, voiceId:String): Observable<TaskIdResult> {
        // This overload sends lang and voice strings to textToVoice. The seven-argument overload
        // below goes to macTextToVoice instead.
        val params = initPara()
        params.put("text_url",  arrayUrl)
        params.put("lang",  changeLanguage)
        params.put("voice",  voiceId)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))

        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.textToVoice(body)
    }


    /**
     * 语音转文字
     * */
    fun voice2text(arrayUrl:String): Observable<TaskIdResult> {
        // The single voice URL goes under voice_url. The result is only a TaskIdResult, not the
        // recognized text.
        val params = initPara()
        params.put("voice_url",  arrayUrl)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.voiceToText(body)
    }


    /**
     * 文字转音频
     * */
    fun text2Voice(text:String, volume:Float, pitch:Float, rate:Float, arrayUrl:String, changeLanguage:String,type:String): Observable<TaskIdResult> {
        // text and text_url are both always put, even when one of them is empty, so an empty
        // string is still signed as "text=" or "text_url=".
        val params = initPara()
        params.put("text_url",  arrayUrl)
        params.put("text",  text)
        params.put("lang",  changeLanguage)
        // pitch, volume and rate are Floats and are signed in their toString form, such as "1.0".
        // The voice name from type goes under "voice", and the sorted order places it after
        // volume.
        params.put("pitch",  pitch)
        params.put("volume",  volume)
        params.put("rate",  rate)
        params.put("voice",  type)
        var key = ""
        for (entry in params) {
            key += entry.key + "=" + entry.value + "&"
        }
        key = key.substring(0, key.lastIndex) + "YOUR_SIGN_SALT"
        params.put("datasign", ProjectUtil.getMD5(key))
        val gson = Gson()
        val gsondata = gson.toJson(params)
        val body = gsondata.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.macTextToVoice(body)
    }


}
