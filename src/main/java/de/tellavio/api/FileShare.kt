/*
 * Holds one lazily created Retrofit implementation of FileShareAPI, built against the
 * application's file-share base URL with Gson conversion. Callers obtain it through
 * FileShare.getInstance(app) because the constructor is private.
 */
package de.tellavio.api

import de.lorvenix.gba.GbaApplication

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FileShare private constructor(context: GbaApplication) {

    /**
     * In OkHttp a zero timeout means no limit, so connects, reads and writes here never time out.
     */
    val API = Retrofit.Builder()
            .client(OkHttpClient.Builder().connectTimeout(0, TimeUnit.SECONDS).readTimeout(0, TimeUnit.SECONDS).writeTimeout(0,TimeUnit.MINUTES).build())
            .baseUrl(context.fileShareServerBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FileShareAPI::class.java)

    /**
     * The first getInstance call builds the instance from its GbaApplication argument; later calls
     * return that instance and ignore their argument.
     */
    companion object : SingletonHolder<FileShare, GbaApplication>(::FileShare)
}
