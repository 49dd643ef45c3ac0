/*
 * Fills genre rows in a RecyclerView. onCreateViewHolder inflates row_discover_style into a
 * holder, and onBindViewHolder fills it from items at the given position. A filled row shows the
 * genre name and a Glide-loaded image. A click on the row container goes to a ClickHandler built
 * with code 8, the holder and the genre. Each holder builds its own paging config when it is
 * created.
 */
package app.search.ui;

import paging.PagingConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

import java.util.List;

import app.ui.actions.ClickHandler;
import databinding.RowDiscoverStyleBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import genre.Genre;
import repository.AppRepository;

/**
 * Shows genre rows. items and context are assigned from outside this class. While items is
 * null, the list shows no rows.
 */
public final class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.DiscoverViewHolder> {
    public List<Genre> items;
    public final MutableLiveData<String> liveQuery = new MutableLiveData<>();
    public final AppRepository repository;
    /**
     * onBindViewHolder passes this to Glide, so it has to be assigned before any row is bound.
     */
    public Context context;

    public final class DiscoverViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public final RowDiscoverStyleBinding binding;
        /**
         * Per-holder paging settings: placeholders enabled, and the page size, prefetch distance
         * and initial load size each set to 12 items.
         */
        public final PagingConfig.Config config;
        /** The adapter of the row, as the click handler reaches its context and query. */
        public final DiscoverAdapter owner = DiscoverAdapter.this;

        public DiscoverViewHolder(RowDiscoverStyleBinding rowBinding) {
            super(rowBinding.getRoot());
            PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();
            builder.enablePlaceholders = true;
            builder.setPageSize(12);
            builder.prefetchDistance = 12;
            builder.initialLoadSize = 12;
            this.config = builder.build();
            this.binding = rowBinding;
        }
    }

    public DiscoverAdapter(AppRepository appRepository) {
        new MutableLiveData<>();
        this.repository = appRepository;
    }

    @Override
    public final int getItemCount() {
        List<Genre> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(DiscoverViewHolder discoverViewHolder, int i) {
        DiscoverViewHolder discoverViewHolder2 = discoverViewHolder;
        // items is not null-checked here, because RecyclerView binds only positions below
        // getItemCount, and that count is zero while items is null.
        Genre genre = this.items.get(i);
        discoverViewHolder2.binding.title.setText(genre.getName());
        // DiskCacheStrategy.ALL keeps both the fetched image and its center-cropped result on
        // disk. discover_placeholder shows until the load finishes.
        com.bumptech.glide.Glide.with(this.context).asDrawable().load(genre.getImage()).centerCrop().placeholder(R.drawable.discover_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(discoverViewHolder2.binding.image);
        // The listener is replaced on every bind, so a recycled row acts on its current
        // genre.
        discoverViewHolder2.binding.container.setOnClickListener(new ClickHandler(8, discoverViewHolder2, genre));
    }

    @Override
    public final DiscoverViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false, because RecyclerView attaches the row itself. A null binding
        // component means the default one is used.
        return new DiscoverViewHolder((RowDiscoverStyleBinding) DataBindingUtil.inflate(from, R.layout.row_discover_style, viewGroup, false, null));
    }
}
