/*
 * Shortcuts for the Answers singleton and for logging named custom events.
 */
package unnamed

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent

fun fabric(): Answers {
    return Answers.getInstance()
}

fun Answers.log(event: String) {
    logCustom(CustomEvent(event))
}
