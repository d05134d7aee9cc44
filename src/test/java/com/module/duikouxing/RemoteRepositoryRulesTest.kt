/*
 * Checks TextToVoiceRepository's request helpers without a server. initMachineidParam and
 * initParam add the hashed device id and a timestamp, then sign the parameters;
 * safeApiCallFilterResults turns an answer or an exception into a ResultKT. setUp pins the device
 * id, so its MD5 is known.
 */
package com.module.duikouxing

import com.module.duikouxing.fragment.BaseApiEntity
import com.module.duikouxing.network.ResultKT
import com.module.duikouxing.network.TextToVoiceRepository
import com.module.duikouxing.utils.ProjectUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.SocketTimeoutException

/** The request signing and the code 10000 check that every duikouxing server call goes through. */
@RunWith(RobolectricTestRunner::class)
class RemoteRepositoryRulesTest {

    @Before
    fun setUp() {
        ProjectUtil.application = RuntimeEnvironment.getApplication()
        ProjectUtil.androidId = "device-1"
    }

    @Test
    fun paramsAreSignedInKeyOrderWithTheDeviceAndTime() {
        val repository = TextToVoiceRepository()
        val device = ProjectUtil.getMD5("device-1")

        val upload = repository.initMachineidParam(mapOf("b" to 2, "a" to 1, "machineid" to "caller"))
        // The caller's machineid is overwritten with the MD5 of the device id.
        assertEquals(device, upload["machineid"])
        // Keys are joined as key=value with & in alphabetical order, and the key is appended
        // before MD5: b=2, a=1 signs as a=1&b=2&machineid=…&timestamp=….
        val signed = "a=1&b=2&machineid=$device&timestamp=${upload["timestamp"]}"
        assertEquals(ProjectUtil.getMD5(signed + "YOUR_DATASIGN_KEY"), upload["datasign"])

        val down = repository.initParam(mapOf("tasktag" to "t1"))
        assertEquals(device, down["deviceid"])
        // initParam adds deviceid and productinfo in place of machineid, sorted the same way.
        val signedDown = "deviceid=$device&productinfo=${down["productinfo"]}&tasktag=t1&timestamp=${down["timestamp"]}"
        assertEquals(ProjectUtil.getMD5(signedDown + "YOUR_DATASIGN_KEY"), down["datasign"])
    }

    @Test
    fun onlyCode10000IsASuccess() = runBlocking {
        val repository = TextToVoiceRepository()
        val context = ProjectUtil.context
        fun answer(code: Int, message: String = "") = BaseApiEntity().apply { this.code = code; this.message = message }

        assertTrue(repository.safeApiCallFilterResults { answer(10000) } is ResultKT.Success)

        val known = repository.safeApiCallFilterResults { answer(19001, "raw") } as ResultKT.Error
        assertEquals(19001, known.code)
        // A code that has a message resource uses that text and drops the server's.
        assertEquals(context.getString(R.string.service_message_19001), known.message)

        val unknown = repository.safeApiCallFilterResults { answer(0, "server text") } as ResultKT.Error
        // For a code with no resource, the server's message is kept.
        assertEquals("server text", unknown.message)

        val thrown = repository.safeApiCallFilterResults<BaseApiEntity> { throw SocketTimeoutException() } as ResultKT.Error
        assertNotNull(thrown.exception)
        // An exception also becomes an Error; a SocketTimeoutException carries the timeout text.
        assertEquals(context.getString(R.string.duikouxing_timeout_error), thrown.message)
    }
}
