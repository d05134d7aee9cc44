/*
 * Fetches a file by URL and saves it locally, passing the saved path, or null on any failure, to
 * the callback. init must run before downloadFile, because the lateinit repository is otherwise
 * unset and reading it throws. The response goes to dowload, whose builder takes the name and
 * callbacks before startDowload runs.
 */
package com.module.imageeffect.util

import android.content.Context
import com.module.imageeffect.repository.DownloadFileRepository
import com.module.imageeffect.service.dowload
import com.module.imageeffect.service.getSuffix

object DownloadFactory {
    private lateinit var downloadFileRepository: DownloadFileRepository

    suspend fun downloadFile(
        context: Context,
        fileName: String,
        url: String,
        function: (String?) -> Unit
    ) {
        val downloadFileResult = downloadFileRepository.downloadFile(url)
        if (!downloadFileResult.isSuccessful) {
            function(null)
            return
        }
        val build = dowload(context, downloadFileResult) {
            // The saved name is fileName followed by whatever getSuffix returns for the url.
            setFileName = {
                String.format("%s%s", fileName, getSuffix(url))
            }
            success {
                function(it.path)
            }
            error {
                function(null)
            }
            // progress updates are ignored
            process { currentLength, length, process ->

            }
        }
        build.startDowload()
    }

    fun init(strDeviceId: String, lTimesDiff: Long, strProductInfo: String) {
        downloadFileRepository =
            DownloadFileRepository(strDeviceId, lTimesDiff, strProductInfo)
    }
}
