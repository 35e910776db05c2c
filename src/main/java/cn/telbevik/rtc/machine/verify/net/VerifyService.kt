/*
 * Declares Retrofit HTTP calls for the verification backend, and each call returns an unexecuted
 * Call that the caller must execute or enqueue. The two POST calls send a body built from
 * BaseParam and parse a BaseResult envelope. The GET calls return the raw ResponseBody.
 */
package cn.telbevik.rtc.machine.verify.net

import cn.telbevik.rtc.machine.verify.net.model.BaseParam
import cn.telbevik.rtc.machine.verify.net.model.BaseResult
import cn.telbevik.rtc.machine.verify.net.model.CheckTokenParam
import cn.telbevik.rtc.machine.verify.net.model.VerifyMethodParam
import cn.telbevik.rtc.machine.verify.net.model.VerifyMethodResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VerifyService {

    /**
     * A leading slash makes Retrofit resolve this path from the host root, which drops any path in
     * the base URL.
     */
    @POST("/api/verifysdk/getVerifyMethod")
    fun getVerifyMethod(
        @Body body: BaseParam<VerifyMethodParam>
    ): Call<BaseResult<VerifyMethodResult>>

    @POST("/api/verifysdk/checkToken")
    fun checkToken(
        @Body body: BaseParam<CheckTokenParam>
    ): Call<BaseResult<Any>>

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path.
     */
    @GET("user")
    fun getData1(@Query("id") idLon: Long, @Query("name") nameStr: String): Call<ResponseBody>

    @GET("user/{id}")
    fun getData2(@Query("id") idLon: Long, @Query("name") nameStr: String, @Path("id") id: Int): Call<ResponseBody>

}
