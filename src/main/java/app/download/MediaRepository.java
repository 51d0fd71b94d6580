package app.download;

import androidx.lifecycle.e0_2;

import util.DbCursorUtil;

import app.download.query.TweetDao;

import intrinsics.Intrinsics;

import kotlinx.coroutines.flow.v_2;

import coroutines.CoroutineScope;
import coroutines.GlobalScope;

import validation.Validate;

import tweeter.gif.twittervideodownloader.component.BillingDataSource;
import tweeter.gif.twittervideodownloader.data.remote.MyNetwork;

/**
 * Holds the DAO, billing source and network client, and starts an initial job when built.
 */
public final class MediaRepository {

    public final TweetDao dao;
    public final BillingDataSource billing;
    public final MyNetwork network;
    public final CoroutineScope scope;
    public final v_2 events;

    public MediaRepository(TweetDao dao, BillingDataSource billing, MyNetwork network) {
        // Work launched here is tied to the global scope, so it is never cancelled along with a
        // screen.
        GlobalScope scope = GlobalScope.INSTANCE;
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
        this.billing = billing;
        this.network = network;
        this.scope = scope;
        this.events = Validate.createFlow(0, 7);
        // InitJob starts as soon as the constructor runs, before the caller gets the instance.
        DbCursorUtil.launch(this.scope, null, new InitJob(this, null), 3);
        new e0_2<>();
    }
}
