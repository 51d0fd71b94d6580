// ChannelFlow.collectTo is protected.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.flow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * ChannelFlowCollect starts its ProducerCoroutine with this block; inside, the protected collectTo
 * collects the flow into the producer scope, whose channel emitAll then drains.
 */
internal fun ChannelFlow<Any?>.ChannelFlowCollectToFun(): suspend ProducerScope<Any?>.() -> Unit = {
    // this: ProducerScope<Any?>
    collectTo(this)
}
