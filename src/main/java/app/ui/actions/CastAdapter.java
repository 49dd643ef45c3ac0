/*
 * Binds paged CastMember items into cast cards: it loads each image through AppUtils, sets the
 * name, and opens the member's details through ClickHandler type 0. diffCallback tells the paging
 * base class how to match old and new items. The scroll listener added on attach and the
 * selectedPosition counter decide which bound items get an entry animation from ViewAnimator and
 * which position it is given.
 */
package app.ui.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.zalmerix.R;

import org.jetbrains.annotations.NotNull;

import app.ui.AppUtils;
import util.ViewAnimator;

import cast.CastMember;

import pagedlist.ItemPagingAdapter;

public final class CastAdapter extends ItemPagingAdapter {
    /**
     * Set once from the constructor and passed to ViewAnimator with each animated item.
     */
    public final int spanCount;
    public final Context context;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on first bind.
     */
    public int selectedPosition = -1;
    /**
     * True until the attached RecyclerView reports its first scroll state change; nothing here
     * sets it back to true.
     */
    public boolean userScrolling = true;

    /**
     * Contents compare with CastMember.equals; identity is decided by id.
     */
    public static final DiffUtil.ItemCallback<Object> diffCallback = new DiffUtil.ItemCallback<Object>() {

        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            // oldItem is cast to CastMember, and its equals receives newItem as is.
            return ((CastMember) oldItem).equals(newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object p0, Object p1) {
            CastMember castMember = (CastMember) p0;
            CastMember castMember2 = (CastMember) p1;
            // Ids are compared as strings, so 12 and 12 both give "12" and match. A match means
            // the same row even when other fields differ, and areContentsTheSame then decides
            // whether it rebinds.
            return String.valueOf(castMember.getId()).equals(String.valueOf(castMember2.getId()));
        }
    };

    public CastAdapter(FragmentActivity fragmentActivity, int i) {
        super(CastAdapter.diffCallback);
        this.context = fragmentActivity;
        this.spanCount = i;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int i) {
                // Any state change, including settling to idle, clears the flag. Later animations
                // then get -1 instead of the item's position.
                userScrolling = false;
                super.onScrollStateChanged(recyclerView, i);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CastViewHolder castViewHolder = (CastViewHolder) viewHolder;
        CastMember castMember = (CastMember) getItem(i);
        // getItem can yield null, in which case nothing is bound to the holder.
        if (castMember != null) {
            ImageView imageView = castViewHolder.image;
            String URL = castMember.getImageUrl();
            AppUtils.loadImage(context, imageView, URL);

            View itemView = castViewHolder.itemView;
            // Animate only items appearing below the last animated position
            if (i > selectedPosition) {
                ViewAnimator.animateItem(itemView, userScrolling ? i : -1, spanCount);
                selectedPosition = i;
            }
            castViewHolder.title.setText(castMember.getName());
            // A new ClickHandler on every bind captures this adapter and the current member, so a
            // recycled holder opens the member it showed last.
            castViewHolder.root.setOnClickListener(new ClickHandler(0, this, castMember));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view itself.
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.item_popular_casters,
                parent,
                false);

        return new CastViewHolder(inflate);
    }

    public static final class CastViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final ImageView image;
        public final LinearLayout root;

        public CastViewHolder(View view) {
            super(view);
            // The three views are looked up once per holder, not on every bind.
            this.title = view.findViewById(R.id.casttitle);
            this.image = view.findViewById(R.id.itemCastImage);
            this.root = view.findViewById(R.id.rootLayout);
        }
    }
}
