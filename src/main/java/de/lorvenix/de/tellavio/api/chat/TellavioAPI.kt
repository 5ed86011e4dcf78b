/*
 * Declares the portal request that fetches an app's beacon list as a Retrofit call.
 */
package de.lorvenix.de.tellavio.api.chat

import de.lorvenix.portal.dto.Beacon

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface TellavioAPI {

    @GET("apps/{appId}/beacons")
    fun loadBeacons(@Path("appId") appId: String): Call<Array<Beacon>?>
}
