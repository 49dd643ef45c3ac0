/*
 * Wraps the LiveData built by LivePagedListBuilder and re-emits each PagedList it produces; scope
 * and notifyFlow are only stored.
 */
package paging;

import androidx.lifecycle.MediatorLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import flow.Flow;
import flow.Scope;

/**
 * The paged list of one genre or channel, as LiveData: while observed it holds the list the
 * library builds from the factory's sources, loading on fetchFlow.
 */
public final class GenrePager<K, V> extends MediatorLiveData<PagedList<V>> {
    public final Scope scope;
    public final Flow notifyFlow;
    public final Flow fetchFlow;

    public GenrePager(Scope scope, PagingConfig.Config config, PagingSourceFactory<K, V> factory, Flow notifyFlow, Flow fetchFlow) {
        this.scope = scope;
        this.notifyFlow = notifyFlow;
        this.fetchFlow = fetchFlow;
        // MediatorLiveData observes this source only while it has active observers. Each new list,
        // such as one built after invalidation, is passed on through setValue, and loads run on
        // fetchFlow's executor.
        addSource(new LivePagedListBuilder<>(factory.provider.get(), config.config)
                .setFetchExecutor(fetchFlow.executor)
                .build(), this::setValue);
    }
}
