/*
 * Scales a production fraction into publish progress by multiplying it by produceEnd.
 */
package com.jalvatro.sdk.data.repo

internal class PublishProgressFunction(private val task: PreviewPublishLiveData, private val produceEnd: Int) : (Float) -> Unit {

    override fun invoke(total: Float) {
        task.postProgress(produceEnd * total)
    }
}
