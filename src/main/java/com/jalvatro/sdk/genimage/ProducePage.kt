/*
 * Holds one output page: its id, size, padding, output path and list of images and texts to
 * produce. Pages are made only through Builder. Its create fills in id, size and output path on a
 * fresh page, and its other methods add padding and items. Its build returns that same page rather
 * than a copy, so later builder calls still change it.
 */
package com.jalvatro.sdk.genimage

import com.jalvatro.sdk.commonutils.SizeF

class ProducePage private constructor() {

    var id: Int = 0
        private set

    val size = SizeF()

    var paddingLeft: Float = 0f
        private set

    var paddingRight: Float = 0f
        private set

    var paddingTop: Float = 0f
        private set

    var paddingBottom: Float = 0f
        private set

    var outputPath: String? = null
        private set

    /**
     * The list keeps insertion order, so images and texts stay in the order they were added.
     */
    val genThings = ArrayList<IProduceThing>()

    /**
     * All four sides get the one value, each assignment taking it from the side set just before.
     */
    fun setPadding(padding: Float) {
        paddingLeft = padding
        paddingRight = paddingLeft
        paddingTop = paddingRight
        paddingBottom = paddingTop
    }

    fun add(thing: IProduceThing) {
        genThings.add(thing)
    }

    class Builder private constructor() {

        private val genImageTaskInfo: ProducePage = ProducePage()

        fun padding(padding: Float) : Builder{
            genImageTaskInfo.setPadding(padding)
            return this
        }

        fun addImage(produceImage: ProduceImage): Builder {
            genImageTaskInfo.add(produceImage)
            return this
        }

        fun addText(produceText: ProduceText): Builder {
            genImageTaskInfo.add(produceText)
            return this
        }

        fun build(): ProducePage {
            return genImageTaskInfo
        }

        companion object {
            fun create(id: Int, size: SizeF, output: String): Builder {
                val builder = Builder()
                builder.genImageTaskInfo.apply {
                    this.id = id
                    this.size.set(size)
                    this.outputPath = output
                }
                return builder
            }
        }
    }

}
