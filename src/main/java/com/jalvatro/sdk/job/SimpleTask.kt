/*
 * Task for work without a result; postSuccess reports the constant true.
 */
package com.jalvatro.sdk.job

/**
 * 简单任务
 * 不关系任务返回值
 */
abstract class SimpleTask(name: String) : Task<Any>(name) {

    fun postSuccess() {
        postSuccess(true)
    }
}
