/*
 * Uploads files to typed chunk-upload endpoints as signed multipart form posts and reports
 * progress through RxJava streams. uploadFile splits one file into fixed-size chunks, reads them
 * in order from a single stream, and posts one request per chunk. It maps each server reply to a
 * percent and state, stopping at the first reply that marks completion. uploadFiles instead builds
 * one request per file up front and sends them one after another. Both send the same device,
 * timestamp, product and optional user fields, and sign them with an MD5 over the key-sorted field
 * string.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.FileUploadResp
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.ProjectUtil
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.util.TreeMap
import kotlin.io.extension
import kotlin.math.ceil
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody

/**
 * Keeps the device id, clock offset and product info sent with every upload; the base URL
 * Const.url goes to BaseRepository, whose retrofit instance makes the calls.
 */
class UploadFileRepository(strDeviceId:String,lTimeDiff:Long, strProductinfo: String)  : BaseRepository(Const.url) {

    var mDeviceId:String=""

    /**
     * Seconds added to the local epoch-seconds clock when building each timestamp field.
     */
    private var mTimeDiff:Long=0

    var mProductinfo:String = ""

    companion object{

        /**
         * Bytes per chunk: it sizes the read buffer, divides the file length into chunks and is
         * sent as the chunksize field.
         */
        const val CHUNK_SIZE = 5241880

    }

    init {
        this.mDeviceId = strDeviceId
        this.mTimeDiff = lTimeDiff
        this.mProductinfo = strProductinfo
    }

    /**
     * Opening the stream comes before the try, so a missing file throws straight to the caller
     * instead of yielding the ERROR item below.
     */
    fun uploadFile(file:File,type:FileType) : Observable<UploadFileProgressInfo>{

        val inputStream = FileInputStream(file)
        try {

            // Computed once, so every chunk of this upload carries the same timestamp and the same
            // signed value.
            var timeStamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()

            // Float division rounded up, e.g. a 12,000,000-byte file gives ceil(2.289) = 3 chunks;
            // a zero-length file gives 0, so the range is empty and the stream completes without
            // emitting.
            var totalChunks = ceil(file.length().toFloat() / CHUNK_SIZE).toInt()

            // One buffer is reused for every chunk; each request body covers only the bytes of the
            // latest read.
            var buffer = ByteArray(CHUNK_SIZE)
            var len = 0
            var md5 = ProjectUtil.getMd5(file)


            // Counts chunks the server has acknowledged; it is updated only in the map step below
            // and drives percent and state.
            var chunkIndex = 0

            // flatMap calls apply once per index in ascending order, so the nth sequential read
            // lines up with chunkindex n.
            var observable = Observable.range(0, totalChunks).flatMap(object : io.reactivex.functions.Function<Int, Observable<FileUploadResp>> {
                override fun apply(index: Int): Observable<FileUploadResp> {

                    // Each chunk reads the next block of the file into the shared buffer
                    len = inputStream.read(buffer)

                    val builder = MultipartBody.Builder()

                    builder.addFormDataPart("deviceid", mDeviceId)
                    builder.addFormDataPart("timestamp", timeStamp)
                    builder.addFormDataPart("productinfo", mProductinfo)
                    builder.addFormDataPart("filemd5", md5)
                    builder.addFormDataPart("chunksize", CHUNK_SIZE.toString())
                    builder.addFormDataPart("chunkindex", index.toString())
                    builder.addFormDataPart("chunkcount", totalChunks.toString())
                    builder.addFormDataPart("chunkext", file.extension)
                    // The optional user fields are added only when non-empty, under the same
                    // conditions as in the signing map, so the signed set matches the sent set.
                    if (Const.userId.isNotEmpty()) builder.addFormDataPart("user_id", Const.userId)
                    if (Const.userToken.isNotEmpty()) builder.addFormDataPart("usertoken", Const.userToken)
                    if (Const.userName.isNotEmpty()) builder.addFormDataPart("account", Const.userName)


                    // Orders keys by natural String order, e.g. account, chunkcount, chunkext,
                    // chunkindex, …, usertoken; the server-side signature check depends on this
                    // order. Keys are never null here, so the !! calls hold.
                    var map = TreeMap<String, String>(object : Comparator<String> {
                        override fun compare(first: String?, second: String?): Int {

                            return first!!.compareTo(second!!)
                        }

                    })

                    map["deviceid"] = mDeviceId
                    map["timestamp"] = timeStamp
                    map["productinfo"] = mProductinfo
                    map["filemd5"] = md5
                    map["chunksize"] = CHUNK_SIZE.toString()
                    map["chunkindex"] = index.toString()
                    map["chunkcount"] = totalChunks.toString()
                    map["chunkext"] = file.extension
                    if (Const.userId.isNotEmpty()) map["user_id"] = Const.userId
                    if (Const.userToken.isNotEmpty()) map["usertoken"] = Const.userToken
                    if (Const.userName.isNotEmpty()) map["account"] = Const.userName

                    // Sign the sorted "key=value&..." string without its trailing '&'
                    var sbTemp = StringBuilder()
                    map.entries.map {
                        sbTemp.append(it.key).append("=").append(it.value).append("&")
                    }

                    // The map always has at least eight entries, so the string is non-empty and
                    // dropping its last character only removes the final '&'.
                    var signStr = sbTemp.substring(0, sbTemp.length - 1)

                    // datasign is the MD5 of the sorted string with a fixed suffix appended; any
                    // change to the fields above must be mirrored in the map or the signature will
                    // differ.
                    builder.addFormDataPart("datasign", ProjectUtil.getMD5(signStr + "YOUR_DATASIGN_SALT"))


                    // Only the first len bytes are sent, so a final chunk shorter than CHUNK_SIZE
                    // does not carry leftover bytes from the previous read.
                    builder.addFormDataPart(
                        "file", file.name,
                        buffer.toRequestBody(null, 0, len)
                    )

                    builder.setType(MultipartBody.FORM)

                    var fileBody = builder.build()

                    // The when is an expression without else, so a new FileType value needs its
                    // own endpoint branch here.
                    return when (type) {
                        FileType.Photo -> retrofit!!.create(ApiService::class.java)
                            .uploadImageFix("/api/v4/sub/chunk-upload/ae-image", fileBody)
                        FileType.MP3 -> retrofit!!.create(ApiService::class.java)
                            .uploadImageFix("/api/v4/sub/chunk-upload/ae-audio", fileBody)
                        FileType.MP4 -> retrofit!!.create(ApiService::class.java)
                            .uploadImageFix("/api/v4/sub/chunk-upload/ae-video", fileBody)
                        FileType.TXT -> retrofit!!.create(ApiService::class.java)
                            .uploadImageFix("/api/v4/sub/chunk-upload/ae-file", fileBody)
                    }

                }

            })

            return observable.map(object : io.reactivex.functions.Function<FileUploadResp, UploadFileProgressInfo> {
                override fun apply(t: FileUploadResp): UploadFileProgressInfo {
                    // A done flag of 1 jumps straight to completion; otherwise the count rises by
                    // one. With 3 chunks the percents run 33, 66, 100 through integer division.
                    if (t.isSuccess) {
                        if (t.done == 1) {
                            chunkIndex = totalChunks
                        } else {
                            chunkIndex++
                        }
                        var percent = chunkIndex.times(100).div(totalChunks)
                        var state =
                            if (chunkIndex == totalChunks) ProcessState.UPLOAD_COMPLETE else ProcessState.UPLOADING

                        return UploadFileProgressInfo(
                            percent,
                            chunkIndex,
                            t.code,
                            t.message,
                            state,
                            t.url
                        )

                    } else {
                        // Throwing here ends the stream with onError, using the server message or
                        // a fixed fallback text when it is empty; it is not caught by the
                        // surrounding try.
                        throw Exception(
                            if (t.message.isEmpty()) {
                                "上传失败"
                            } else t.message
                        )
                    }

                }

            }).takeUntil { info: UploadFileProgressInfo ->
                info.state == ProcessState.UPLOAD_COMPLETE
            }.doFinally {
                // Runs on completion, error or disposal, including the completion that takeUntil
                // triggers, so the stream is closed however the upload ends.
                inputStream.close()
            }

        }catch (e:Exception){
            // Catches only failures while assembling the observable, such as computing the MD5,
            // and turns them into a single ERROR item.
            inputStream.close()
            return Observable.just(UploadFileProgressInfo(0,0,-1,"",ProcessState.ERROR,""))
        }

    }


    /**
     * Each file becomes one request holding its first read of up to CHUNK_SIZE bytes, sent as
     * chunkindex 0 with the file's full chunkcount and no chunkext field.
     */
    fun uploadFiles(
        arrayList: List<File>,
        type: FileType
    ): Observable<UploadFileProgressInfo> {

        // All request bodies are built eagerly here, before anything is subscribed, so the file
        // reads happen at call time.
        var list: MutableList<MultipartBody> = ArrayList()
        var inputStream: FileInputStream? = null
        for (file in arrayList) {

            try {
                inputStream = FileInputStream(file)
                var len = 0
                var timeStamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
                var totalChunks = ceil(file.length().toFloat() / CHUNK_SIZE).toInt()
                var buffer = ByteArray(CHUNK_SIZE)

                var md5 = ProjectUtil.getMd5(file)



                // A single read per file; any bytes beyond the first CHUNK_SIZE are not read.
                len = inputStream.read(buffer)
                val builder = MultipartBody.Builder()

                builder.addFormDataPart("deviceid", mDeviceId)
                builder.addFormDataPart("timestamp", timeStamp)
                builder.addFormDataPart("productinfo", mProductinfo)
                builder.addFormDataPart("filemd5", md5)
                builder.addFormDataPart("chunksize", CHUNK_SIZE.toString())
                builder.addFormDataPart("chunkindex", "0")
                builder.addFormDataPart("chunkcount", totalChunks.toString())
                if (Const.userId.isNotEmpty()) builder.addFormDataPart("user_id", Const.userId)
                if (Const.userToken.isNotEmpty()) builder.addFormDataPart("usertoken", Const.userToken)
                if (Const.userName.isNotEmpty()) builder.addFormDataPart("account", Const.userName)


                var map = TreeMap<String, String>(object : Comparator<String> {
                    override fun compare(first: String?, second: String?): Int {

                        return first!!.compareTo(second!!)
                    }

                })

                map["deviceid"] = mDeviceId
                map["timestamp"] = timeStamp
                map["productinfo"] = mProductinfo
                map["filemd5"] = md5
                map["chunksize"] = CHUNK_SIZE.toString()
                map["chunkindex"] = "0"
                map["chunkcount"] = totalChunks.toString()
                if (Const.userId.isNotEmpty()) map["user_id"] = Const.userId
                if (Const.userToken.isNotEmpty()) map["usertoken"] = Const.userToken
                if (Const.userName.isNotEmpty()) map["account"] = Const.userName

                // Sign the sorted "key=value&..." string without its trailing '&'
                var sbTemp = StringBuilder()
                map.entries.map {
                    sbTemp.append(it.key).append("=").append(it.value).append("&")
                }

                // Same signing rule as in uploadFile, over this method's smaller field set.
                var signStr = sbTemp.substring(0, sbTemp.length - 1)

                builder.addFormDataPart("datasign", ProjectUtil.getMD5(signStr + "YOUR_DATASIGN_SALT"))

                builder.addFormDataPart(
                    "file", file.name,
                    buffer.toRequestBody(null, 0, len)
                )

                builder.setType(MultipartBody.FORM)

                var fileBody = builder.build()

                // Only files whose body was built without an exception reach the list, so
                // list.size can be smaller than arrayList.size.
                list.add(fileBody)

            }catch (e:Exception){
                // Files that cannot be read are skipped
            } finally {
                // Closes the stream opened in this iteration whether building succeeded or failed.
                inputStream?.close()
            }
        }


            // Counts successful replies across the whole batch.
            var i = 0
            // concatMap waits for each upload to finish before starting the next, keeping replies
            // in list order.
            val observable = Observable.fromIterable(list).concatMap(object : io.reactivex.functions.Function<MultipartBody, Observable<FileUploadResp>> {
                override fun apply(t: MultipartBody): Observable<FileUploadResp> {
                    return when(type){
                        FileType.Photo -> retrofit!!.create(ApiService::class.java)
                            .uploadImageFix("/api/v4/sub/chunk-upload/ae-image", t)
                        FileType.MP3 -> retrofit!!.create(ApiService::class.java)
                            .uploadImageFix("/api/v4/sub/chunk-upload/ae-audio", t)
                        FileType.MP4 -> retrofit!!.create(ApiService::class.java)
                            .uploadImageFix("/api/v4/sub/chunk-upload/ae-video", t)
                        FileType.TXT -> retrofit!!.create(ApiService::class.java)
                            .uploadImageFix("/api/v4/sub/chunk-upload/ae-file", t)
                    }

                }

            })

            return observable.map(object : io.reactivex.functions.Function<FileUploadResp, UploadFileProgressInfo> {
                override fun apply(resp: FileUploadResp): UploadFileProgressInfo {
                    if (resp.isSuccess) {
                        // Percent is based on the built bodies, e.g. 4 bodies give 25, 50, 75,
                        // 100; an empty list emits nothing, so the division never runs.
                        i++
                        var percent = i.times(100).div(list.size)
                        var state = if (i == list.size)ProcessState.UPLOAD_COMPLETE else ProcessState.UPLOADING

                        return UploadFileProgressInfo(
                            percent,
                            i,
                            resp.code,
                            resp.message,
                            state,
                            resp.url
                        )

                    } else {
                        // A failed reply ends the stream, and the remaining bodies are never sent.
                        throw Exception(
                            if (resp.message.length>0) {
                                resp.message
                            } else "上传失败"
                        )
                    }
                }

            }).map(object : io.reactivex.functions.Function<UploadFileProgressInfo, UploadFileProgressInfo> {
                override fun apply(info: UploadFileProgressInfo): UploadFileProgressInfo {
                    return info
                }
            })
        }

}
