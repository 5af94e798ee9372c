/*
 * Delivers posted objects to observers by tag. Each register call gets its own subject in that
 * tag's list and receives only posts of the requested class. Unsubscribing removes the subject
 * from the list. Both companion accessors return one shared instance.
 */
package com.quavoria.util

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Events by tag: register(tag, type) gives an Observable of what is later posted under that tag.
 */
class RxBus private constructor() {
    private val subjects = ConcurrentHashMap<Any, CopyOnWriteArrayList<Subject<Any, Any>>>()

    fun <T> register(tag: Any, clazz: Class<T>): Observable<T> {
        // Serializing lets posts from several threads reach this subject one at a time.
        val subject: Subject<Any, Any> = SerializedSubject(PublishSubject.create<Any>())
        val list = subjects.getOrPut(tag) { CopyOnWriteArrayList() }
        list.add(subject)
        // ofType drops posted objects that are not instances of clazz.
        return subject.ofType(clazz).doOnUnsubscribe { list.remove(subject) }
    }

    fun post(tag: Any, content: Any) {
        // Posts to a tag with no registrations are dropped. Nothing is replayed to later
        // subscribers.
        subjects[tag]?.forEach { it.onNext(content) }
    }

    companion object {
        private val DEFAULT = RxBus()

        @JvmStatic
        fun getDefault(): RxBus = DEFAULT

        @JvmStatic
        fun getInstance(): RxBus = DEFAULT
    }
}
