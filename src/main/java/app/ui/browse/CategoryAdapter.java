/*
 * Binds a list of NetworkItem rows to a RecyclerView. getItemCount reads the public items list,
 * onCreateViewHolder inflates row_item_category through data binding and wraps it in a
 * CategoryViewHolder, and onBindViewHolder loads the item's image into that row and attaches a
 * click listener to it. The items and context fields are public and are assigned from outside the
 * adapter. While items is null the adapter reports zero rows, so no bind happens.
 */
package app.ui.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.ads.ImageLoader;
import repository.AppRepository;
import app.databinding.RowItemCategoryBinding;
import app.model.networks.NetworkItem;
import app.ui.callbacks.ActionClickListener2;

import com.zalmerix.R;

import java.util.List;

import paging.PagingConfig;

public final class CategoryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public Context context;
    public AppRepository networkList;
    public List<NetworkItem> items;
    public ImageLoader imageLoader;
    public final MutableLiveData<String> selectedTitle;
    public final PagingConfig.Config imageOptions;
    public final int spanCount;

    public CategoryAdapter() {
        this.spanCount = 2;
        this.selectedTitle = new MutableLiveData<>();

        PagingConfig.Config.Builder imageOptionsBuilder = new PagingConfig.Config.Builder();
        imageOptionsBuilder.enablePlaceholders = false;
        imageOptionsBuilder.setPageSize(12);
        imageOptionsBuilder.prefetchDistance = 12;
        imageOptionsBuilder.initialLoadSize = 12;
        this.imageOptions = imageOptionsBuilder.build();
    }


    @Override
    public final int getItemCount() {
        List<NetworkItem> networkList = this.items;

        // A null list counts as empty, so the RecyclerView shows nothing until items is assigned.
        return networkList != null ? networkList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        CategoryAdapter categoryAdapter = this;
        // i is the adapter position and indexes items directly, so items must not be swapped for a
        // shorter list without notifying the adapter.
        NetworkItem networkItem = categoryAdapter.items.get(i);

        Context context = categoryAdapter.context;
        ImageView imageView = categoryViewHolder.binding.categoryImage;

        app.ui.AppUtils.loadImage(context, imageView, networkItem.getImage());
        // A new listener is built on every bind so a clicked holder always carries the item it
        // shows now, not one from before it was recycled; the 8 is passed through unchanged.
        ActionClickListener2 actionClickListener = new ActionClickListener2(8, categoryViewHolder, networkItem);
        categoryViewHolder.binding.itemLayout.setOnClickListener(actionClickListener);
    }


    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultIndex = RowItemCategoryBinding.DEFAULT_INDEX;
        // attachToParent is false because RecyclerView adds the row view itself; the trailing null
        // means no custom binding component is used.
        RowItemCategoryBinding rowItemCategoryBinding = (RowItemCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.row_item_category, parent, false, null);
        return new CategoryViewHolder(rowItemCategoryBinding);
    }

    /**
     * Keeps the row binding so each bind reaches the image and item layout without view lookups.
     */
    public final class CategoryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public static final int INITIAL_INDEX = 0;
        public static final int CLASS_INIT = 0;
        public final RowItemCategoryBinding binding;

        public CategoryViewHolder(RowItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
