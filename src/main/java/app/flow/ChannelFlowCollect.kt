// Channel.OPTIONAL_CHANNEL and ProducerCoroutine are internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.flow

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.newCoroutineContext

internal suspend fun ChannelFlowCollect(scope: CoroutineScope, flowCollector: FlowCollector<Any?>, flow: ChannelFlow<Any?>) {
    // A producer always needs a real channel, so an optional one becomes a buffered channel.
    val capacity = if (flow.capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else flow.capacity
    // Elements of the flow's own context take precedence over the scope's.
    val newContext = scope.newCoroutineContext(flow.context)
    val ensureContextHasDispatcher = newContext.ensureContextHasDispatcher()
    val producer = ProducerCoroutine(ensureContextHasDispatcher, Channel<Any?>(capacity, flow.onBufferOverflow))
    // ATOMIC start means the producer cannot be cancelled before its body begins running.
    producer.start(CoroutineStart.ATOMIC, producer, flow.ChannelFlowCollectToFun())

    // emitAll drains the channel into the collector and cancels it when collection ends or fails.
    flowCollector.emitAll(producer)
}

/**
 * Adds Dispatchers.Default to the context unless it is Dispatchers.Default itself
 * or already has a [ContinuationInterceptor].
 */
private fun CoroutineContext.ensureContextHasDispatcher(): CoroutineContext {
    // if the context doesn't have a dispatcher, set Dispatchers.Default as default
    // otherwise keep the context as it is.
    return if (this != Dispatchers.Default && this[ContinuationInterceptor] == null) {
        this + Dispatchers.Default
    } else this
}
