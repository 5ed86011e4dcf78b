package de.lorvenix.de.tellavio.api.chat

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client of the portal server; GbaApplication sets its base URL.
 */
object Tellavio {

    /**
     * Must be set before getTellavioAPI is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseUrl: String

    /**
     * Builds a new Retrofit client on every call, reading baseUrl at that moment.
     */
    fun getTellavioAPI(): TellavioAPI = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TellavioAPI::class.java)
}
