/*
 * Holds the base URL and converter factory for Retrofit as one shared Observable; each fluent
 * setter stores its value and then notifies the observers, so ServiceGenerator rebuilds its client
 * with the new settings.
 */
package com.jalvatro.sdk.net

import java.util.Observable

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * http请求时的配置信息管理类
 * 该类为单例模式
 */
class NetConfig private constructor() :Observable(){

    var converterFactory:Converter.Factory = GsonConverterFactory.create()
        private set

    var baseUrl:String = "http://www.example.com"
        private set

    fun baseUrl(url:String) :NetConfig {
        baseUrl = url
        update()
        return this
    }

    fun converterFactory(converterFactory: Converter.Factory) : NetConfig {
        this.converterFactory = converterFactory
        update()
        return this
    }

    /**
     * setChanged must come first, because notifyObservers does nothing unless the changed flag is
     * set.
     */
    private fun update() {
        setChanged()
        notifyObservers()
    }

    companion object {

        /**
         * 对应ServiceGenerator
         * 使用时，包含本文件则自动初始化一个实例
         */
        val instance: NetConfig = NetConfig()
    }
}
