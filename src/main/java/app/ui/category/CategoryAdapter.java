/*
 * Recycler adapter that shows network items as images. Each row binds a Glide-loaded,
 * center-cropped image and a click handler for its item. The items and context are public fields
 * set from outside, and with no items the count is zero. The constructor also builds a paging
 * configuration, a span count of 2 and a LiveData for the selected category, none of which the
 * binding code reads.
 */
package app.ui.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import app.databinding.RowItemCategoryBinding;

import java.util.List;

import app.model.networks.NetworkItem;
import paging.PagingConfig;
import repository.AppRepository;
import app.image.CenterCropTransform;
import app.ads.ImageLoader;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final int spanCount;
    public Context context;
    public List<NetworkItem> items;
    public final MutableLiveData<String> selectedCategory;
    public ImageLoader helper;

    public final PagingConfig.Config pagingConfig;
    public final AppRepository repository;

    /**
     * Page size, prefetch distance and initial load size are all 12, and placeholders are
     * disabled.
     */
    public CategoryAdapter(AppRepository repository) {
        this.selectedCategory = new MutableLiveData<>();
        this.spanCount = 2;
        PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();
        builder.enablePlaceholders = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        this.pagingConfig = builder.build();
        this.repository = repository;
    }

    @Override
    public final int getItemCount() {
        // Null items count as empty, so the list can be drawn before any data is set.
        List<NetworkItem> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder holder2 = (CategoryViewHolder) holder;
        // items must be non-null here, and a count of 0 for null items means no bind reaches this
        // line in that case.
        NetworkItem item = this.items.get(position);
        // Both centerCrop and the extra transform are applied. The context field must be set
        // before the first bind, since Glide.with takes it.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).asDrawable().load(item.getImageUrl()).centerCrop().transform(CenterCropTransform.DEFAULT);
        RowItemCategoryBinding binding = holder2.binding;
        requestBuilder.into(binding.image);

        binding.container.setOnClickListener(new com.stripe.android.view.j_2(10, holder2, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowItemCategoryBinding binding = RowItemCategoryBinding.inflate(inflater, parent, false);
        // Each holder wraps its own inflated binding. Passing false for attachToParent leaves
        // adding the view to the RecyclerView.
        return new CategoryViewHolder(binding);
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final RowItemCategoryBinding binding;

        public CategoryViewHolder(RowItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
