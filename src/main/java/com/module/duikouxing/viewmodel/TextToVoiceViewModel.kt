/*
 * Turns text into an mp3 through a chain of server calls. textToVoice opens a task with a speed
 * and voice choice. uploadfile writes the text to a local .txt file and uploads it with the
 * returned entity. taskdown polls the task by its tag, and download streams the finished audio to
 * disk. Each step starts the next only on success; any error or exhausted polling sets success to
 * false and showLoading to false. The three LiveData fields carry the only results, so observers
 * learn the outcome and the file path from them rather than from return values.
 */
package com.module.duikouxing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.module.duikouxing.bean.TextToVoiceEntity
import com.module.duikouxing.network.ResultKT
import com.module.duikouxing.network.TextToVoiceRepository
import com.module.duikouxing.utils.ProjectUtil
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TextToVoiceViewModel : BaseViewModel() {

    private val textToVoiceRepository by lazy { TextToVoiceRepository() }
    /**
     * Number of poll retries taskdown has used; textToVoice resets it to 0 so that each conversion
     * gets a fresh budget of 15 retries.
     */
    var checkTimes = 0

    var showLoading = MutableLiveData<Boolean>()

    var success = MutableLiveData<Boolean>()

    /**
     * Set only after an HTTP-successful download, and set to the path even if copying the body
     * failed, so read success before using it.
     */
    var downloadFilePath = MutableLiveData<String>()


    /**
     * needSave picks the output directory, and the file name is the current time in milliseconds
     * plus .mp3. The result arrives asynchronously through the Retrofit callbacks below, after
     * this function has returned.
     */
    fun download(url: String,needSave:Boolean=false,finish: () -> Unit) {
        launchDialog {
            showLoading.value = true
            textToVoiceRepository.download(url)?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody?>
                ) {
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    if (response.isSuccessful) {
                        var outPutPath = if (needSave){
                            ProjectUtil.DOWNLOAD_OUTPUT_PATH + File.separator + System.currentTimeMillis() + ".mp3"
                        }else{
                            ProjectUtil.CHANGE_OUTPUT_PATH + File.separator + System.currentTimeMillis() + ".mp3"
                        }

                        val outFile = File(outPutPath)
                        if (!outFile.exists()) {
                            outFile.createNewFile()
                        }
                        try {
                            val readBuffer = ByteArray(4096)
                            inputStream = response.body()?.byteStream()
                            outputStream = FileOutputStream(outFile)
                            // read returns -1 at the end of the stream, so the loop copies
                            // 4096-byte chunks until then, writing only readCount bytes each time.
                            var readCount = inputStream!!.read(readBuffer)
                            while (readCount != -1) {
                                outputStream.write(readBuffer, 0, readCount)
                                readCount = inputStream!!.read(readBuffer)
                            }
                            outputStream.flush()
                            success.value = true
                        } catch (e: IOException) {
                            success.value = false
                        } finally {
                            inputStream?.close()
                            outputStream?.close()
                            showLoading.value = false
                            downloadFilePath.value = outPutPath
                        }
                    } else {
                        success.value = false
                        showLoading.value = false
                    }
                    // Runs for both successful and error HTTP responses; onFailure also calls it
                    // when the request itself fails.
                    finish()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    success.value = false
                    showLoading.value = false
                    finish()
                }
            })

        }

    }

    /**
     * With 15 retries spaced two seconds apart, a task that never completes stops after about 30
     * seconds of waiting and 16 repository calls. On success the audio goes to the change
     * directory, because needSave keeps its default of false.
     */
    fun taskdown(tasktag: String) {
        launchDialog {
            when (val result = textToVoiceRepository.taskdown(tasktag)) {
                is ResultKT.Success -> download(result.data.downurl){}
                is ResultKT.Error -> {
                    if (checkTimes < 15) {
                        checkTimes += 1
                        // Poll again after two seconds until the result is ready
                        launch {
                            delay(2000)
                            taskdown(tasktag)
                        }
                    } else {
                        success.value = false
                        showLoading.value = false
                    }
                }
            }
        }
    }

    fun textToVoice(text: String, talkspeed: Int, personselect: Int) {
        showLoading.value = true
        checkTimes = 0
        launchDialog {
            when (val result = textToVoiceRepository.textToVoice(talkspeed, personselect)) {
                is ResultKT.Success -> uploadfile(text, result.data)
                is ResultKT.Error -> {
                    success.value = false
                    showLoading.value = false
                }
            }

        }
    }

    /**
     * The text file is created, written and closed synchronously before the coroutine starts, so
     * the upload always sees the full text.
     */
    fun uploadfile(text: String, textToVoiceEntity: TextToVoiceEntity) {
        val outPutPath =
            ProjectUtil.CHANGE_OUTPUT_PATH + File.separator + System.currentTimeMillis() + ".txt"
        val textFile = File(outPutPath)
        if (!textFile.exists()) {
            textFile.createNewFile()
        }
        val fileWriter = FileWriter(outPutPath)
        fileWriter.write(text)
        fileWriter.close()
        launchDialog {
            when (val result = textToVoiceRepository.uploadfile(textFile, textToVoiceEntity)) {
                is ResultKT.Success -> taskdown(textToVoiceEntity.tasktag)
                is ResultKT.Error -> {
                    success.value = false
                    showLoading.value = false
                }
            }
        }
    }
}
