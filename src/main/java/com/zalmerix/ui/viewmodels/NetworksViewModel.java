/*
 * Loads the list of networks into networksLiveData and, on request, one network's titles into a
 * fresh LiveData. Both requests run on the io scheduler, forward their value through a
 * ValueForwarder, and route errors to a CallbackAdapter built with this view model. All
 * subscriptions share one CompositeDisposable, which onCleared clears.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.networks.NetworkItem;
import app.network.CallbackAdapter;

import consumers.ConsumerPair;

import disposable.CompositeDisposable;

import java.util.List;

import networkdata.NetworkList;

import observers.ValueForwarder;

import repository.AppRepository;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import streams.DisposableHandle;

/**
 * The networks of the browse screen and, for the network picked, its titles. Every request is
 * tracked, so clearing the view model stops the ones still running.
 */
public class NetworksViewModel extends ViewModel {

    public final AppRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<List<NetworkItem>> networksLiveData = new MutableLiveData<>();
    /** The id (its decimal string) of the network picked. */
    public final MutableLiveData<String> networkQuery = new MutableLiveData<>();

    public NetworksViewModel(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Fetches the networks on the io scheduler and posts them to networksLiveData; a failure is
     * logged.
     */
    public final void loadNetworks() {
        DisposableHandle handle = RxHelper.toHandle(repository.api
                .getNetworks(repository.session.getSettings().apiKey)
                .subscribeOn(IoScheduler.IO));
        ConsumerPair observer = new ConsumerPair<>(new ValueForwarder(networksLiveData, 8), new CallbackAdapter(this, 17)::accept);
        handle.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The titles of a network (its id as a decimal string), posted once they arrive.
     */
    public final LiveData<NetworkList> getNetworkTitles(String networkId) {
        // A new LiveData per call, so two calls for the same network give two independent results
        // backed by two requests.
        MutableLiveData<NetworkList> titles = new MutableLiveData<>();
        // Integer.parseInt throws a NumberFormatException for a non-numeric id such as "abc", so
        // in that case nothing is fetched or tracked; "213" is sent as 213.
        DisposableHandle handle = RxHelper.toHandle(repository.api
                .getNetworkTitles(Integer.parseInt(networkId), repository.session.getSettings().apiKey)
                .subscribeOn(IoScheduler.IO));
        ConsumerPair observer = new ConsumerPair<>(new ValueForwarder(titles, 8), new CallbackAdapter(this, 17)::accept);
        handle.subscribe(observer);
        // Tracked the same way as loadNetworks, so onCleared also stops any titles request still
        // running.
        disposables.add(observer);
        return titles;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
