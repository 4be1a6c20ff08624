/*
 * Wraps a lambda as an anonymous SimpleTask or Task whose doInBackground invokes it with the task
 * itself as receiver.
 */
@file:JvmName("TaskKt")

package com.jalvatro.sdk.job

fun simpleTask(name: String = "", something: SimpleTask.() -> Unit): SimpleTask =
    object : SimpleTask(name) {
        override fun doInBackground() {
            something()
        }
    }

fun <T> task(name: String = "", something: Task<T>.() -> Unit): Task<T> =
    object : Task<T>(name) {
        override fun doInBackground() {
            something()
        }
    }
