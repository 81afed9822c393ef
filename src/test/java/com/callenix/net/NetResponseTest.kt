/*
 * Robolectric tests of two steps of a reply. First, RetrofitClient's own Gson converter reads JSON
 * into BaseModel. Then BaseRepository.handleResponse turns the model into a NetResult. The test
 * registers itself on the default EventBus and collects each String event posted during handling,
 * so it can check that only code 406 posts logout.
 */
package com.callenix.net

import android.app.Application
import com.callenix.base.bean.RecordsBean
import com.callenix.net.exception.ResultException
import com.callenix.net.model.BaseModel
import com.callenix.net.model.NetResult
import com.callenix.net.request.BaseRepository
import com.callenix.net.request.RetrofitClient
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** How a reply is read (RetrofitClient's Gson) and judged (BaseRepository.handleResponse). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class NetResponseTest {

    /**
     * EventBus delivers on the posting thread by default, so events are here before handle()
     * returns.
     */
    private val posted = ArrayList<String>()

    @Subscribe
    fun onEvent(event: String) {
        posted.add(event)
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    /**
     * Without unregistering, this instance would keep collecting events posted by later tests.
     */
    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun nullStringsReadAsEmptyAndEmptyNumbersAsZero() {
        // The private retrofit field is read by reflection, so the test parses with exactly the
        // converter the app uses.
        val field = RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
        val retrofit = field.get(RetrofitClient.instance) as Retrofit
        val type = object : TypeToken<BaseModel<RecordsBean>>() {}.type
        val json = """{"code":200,"msg":null,"success":true,"data":{"title":null,"authorImg":null,"picType":"","topNum":null}}"""
        @Suppress("UNCHECKED_CAST")
        val model = retrofit.responseBodyConverter<Any>(type, arrayOf())
            .convert(json.toResponseBody("application/json".toMediaType())) as BaseModel<RecordsBean>
        // The numeric code 200 arrives as the string "200". A null msg and null string fields
        // become "", and an empty or null number becomes 0.
        assertEquals("200", model.code)
        assertEquals("", model.msg)
        assertEquals("", model.data.title)
        assertEquals("", model.data.authorImg)
        assertEquals(0, model.data.picType)
        assertEquals(0, model.data.topNum)
    }

    private fun handle(code: String, msg: String = "") = runBlocking {
        // handleResponse is a suspend function, so runBlocking runs it; the model carries the
        // code, data "payload", flag true and the message.
        BaseRepository().handleResponse(BaseModel(code, "payload", true, msg))
    }

    @Test
    fun code200IsSuccessWithTheData() {
        val result = handle("200")
        // Success carries the data, the flag and the code, and nothing is posted.
        assertEquals(NetResult.Success("payload", true, "200"), result)
        assertTrue(posted.isEmpty())
    }

    @Test
    fun otherCodeIsErrorWithTheServersCodeAndMsg() {
        val e = (handle("0003", "库存不足") as NetResult.Error).exception
        assertEquals("0003" to "库存不足", e.code to e.msg)
        assertTrue(posted.isEmpty())
    }

    @Test
    fun code406AlsoLogsOut() {
        // 406 still gives an Error like any other code, and also posts "logout".
        val e: ResultException = (handle("406", "登录已失效") as NetResult.Error).exception
        assertEquals("406" to "登录已失效", e.code to e.msg)
        assertEquals(listOf("logout"), posted)
    }
}
