// Stand-in for firebase-messaging-ktx's helper (com.google.firebase.messaging.ktx.messaging),
// absent from the served firebase-messaging. It does not hand on to the served FirebaseMessaging:
// that one needs a Firebase app registered with Google and reaches Google's servers (Firebase
// Installations for its token, topic registration through Play services). Here the topics this
// device subscribes to are kept on the device. FirebaseMessagingService and RemoteMessage stay
// the served ones.
package com.google.firebase.messaging.ktx

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase

val Firebase.messaging: TopicMessaging
    get() = TopicMessaging

object TopicMessaging {
    private val topicName = Regex("[a-zA-Z0-9-_.~%]{1,900}")
    private val topics = LinkedHashSet<String>()

    /** The topics subscribed to, in the order of their first subscription. */
    val subscribedTopics: Set<String>
        @Synchronized get() = LinkedHashSet(topics)

    @Synchronized
    fun subscribeToTopic(topic: String): Task<Void?> {
        val name = topic.removePrefix("/topics/")
        if (!topicName.matches(name)) {
            return Tasks.forException(IllegalArgumentException("Invalid topic name: $topic"))
        }
        topics.add(name)
        return Tasks.forResult(null)
    }

    @Synchronized
    fun unsubscribeFromTopic(topic: String): Task<Void?> {
        val name = topic.removePrefix("/topics/")
        if (!topicName.matches(name)) {
            return Tasks.forException(IllegalArgumentException("Invalid topic name: $topic"))
        }
        topics.remove(name)
        return Tasks.forResult(null)
    }
}
