/*
 * Shows details for a cast member passed in the launching intent under the key cast. On create it
 * shows the loading view and fetches the member's details by id and the configured API key through
 * the view model's repository on the io scheduler. The result is posted into the view model's
 * castDetail LiveData, where an observer owned by this activity receives it. The request is kept
 * in the view model's composite disposable.
 */
package com.zalmerix.ui.casts;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalmerix.R;
import com.zalmerix.ui.viewmodels.MovieDetailViewModel;

import app.databinding.MovieDetailBaseBinding;

import cast.CastMember;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import streams.DisposableHandle;

import app.observers.MovieDetailErrorHandler;
import app.observers.ValuePosterH;

import consumers.ConsumerPair;

import app.ui.AppUtils;

public class CastDetailsActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    public MovieDetailBaseBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public MovieDetailViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        i1_2.n(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.item_cast_detail);
        // Content starts hidden behind the loading view.
        binding.contentView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // The intent must carry a cast extra; without it cast is null and reading its id throws.
        CastMember cast = getIntent().getParcelableExtra("cast");
        // The view model is created through viewModelFactory, so that field must be non-null by
        // this point.
        MovieDetailViewModel model = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        viewModel = model;
        String castId = String.valueOf(cast.getId());
        String key = model.settingsManager.getSettings().apiKey;
        // Load the cast details on the io scheduler and deliver them on the main thread
        DisposableHandle request = RxHelper.observeOnMain(
                model.repository.apiService.getCastDetail(castId, key).subscribeOn(IoScheduler.instance));
        MutableLiveData<CastMember> castDetail = model.castDetail;
        ValuePosterH onSuccess = new ValuePosterH(castDetail, 2);
        MovieDetailErrorHandler onError = new MovieDetailErrorHandler(model, 0);
        // The success and error consumers are paired into one observer, so a single subscribe call
        // wires both.
        ConsumerPair observer = new ConsumerPair<>(onSuccess, onError);
        request.subscribe(observer);
        // Disposing the view model's composite disposable also disposes this request.
        model.compositeDisposable.add(observer);
        // With this activity as owner, updates arrive only while it is at least started, and the
        // observer is removed when it is destroyed.
        viewModel.castDetail.observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2(this, 15));
        AppUtils.configureActivity(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing binding drops the reference to the views, so binding must not be used after
        // onDestroy.
        binding = null;
    }
}
