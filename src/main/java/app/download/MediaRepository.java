/*
 * Holds the data sources the download code draws on and starts an initialisation coroutine as soon
 * as it is constructed.
 */
package app.download;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.download.query.TweetDao;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.data.remote.MyNetwork;

public final class MediaRepository {

    public final TweetDao dao;
    public final BillingDataSource billing;
    public final MyNetwork network;
    public final CoroutineScope scope;
    /**
     * With no replay and no buffer, an emit suspends until the current collectors take the value,
     * and a value emitted while none are collecting is lost.
     */
    public final MutableSharedFlow events;

    public MediaRepository(TweetDao dao, BillingDataSource billing, MyNetwork network) {
        // GlobalScope ties the init job to the life of the whole process rather than to any screen
        // or owner.
        GlobalScope scope = GlobalScope.INSTANCE;
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
        this.billing = billing;
        this.network = network;
        this.scope = scope;
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Launched after every field is assigned, because InitJob receives this instance and may
        // read those fields on another thread.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitJob(this, null));
        new MutableLiveData<>();
    }
}
