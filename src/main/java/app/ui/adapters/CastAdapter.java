/*
 * Binds a list of cast members to RecyclerView rows that each show an avatar and a name. setItems
 * swaps in a new list and redraws every row, and getItemCount reports zero until a list is set. In
 * interactive mode the image path is loaded as given, and each row gets click and long-click
 * handlers. Otherwise the path is appended to the session's base url and the row gets no handlers.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.CastLongClickListener;

import app.ui.AppUtils;

import app.ui.callbacks.DialogClickListener;

import app.databinding.ProfileItemBinding;

import cast.CastMember;

import java.util.List;

import prefs.SessionManager;

public final class CastAdapter extends RecyclerView.Adapter {

    /**
     * Chooses the bind path in onBindViewHolder. The one-argument constructor sets it to true, so
     * the null session that constructor passes is never read by the non-interactive branch.
     */
    public final boolean interactive;
    public final Context context;
    public final SessionManager controller;
    public List<CastMember> items;

    /**
     * An interactive list with no session (the images are loaded as given).
     */
    public CastAdapter(Context context) {
        this(null, context, true);
    }

    public CastAdapter(SessionManager viewController, Context context, boolean interactive) {
        this.interactive = interactive;
        this.context = context;
        controller = viewController;
    }

    public void setItems(List<CastMember> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CastViewHolder(
                ProfileItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CastViewHolder castViewHolder = (CastViewHolder) viewHolder;
        CastMember cast = items.get(i);

        // When false, controller and its session must be present, because the image url is the
        // base url followed by the member's image path; for example, base "B/" and path "a.jpg"
        // load "B/a.jpg".
        if (interactive) {
            AppUtils.loadImage(
                    context,
                    castViewHolder.binding.avatar,
                    cast.getImage()
            );
            castViewHolder.binding.nameText.setText(cast.getName());

            // Both listeners are set again on every bind, so a recycled row acts on the member it
            // shows now rather than the one it showed before.
            castViewHolder.binding.itemLayout.setOnClickListener(new DialogClickListener(9, castViewHolder, cast));
            castViewHolder.binding.itemLayout.setOnLongClickListener(new CastLongClickListener(castViewHolder, cast, 1));

        } else {
            // fetch from server
            AppUtils.loadImage(
                    context,
                    castViewHolder.binding.avatar,
                    controller.getSession().getBaseUrl() + cast.getImage()
            );
            castViewHolder.binding.nameText.setText(cast.getName());
        }

    }

    public final class CastViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final ProfileItemBinding binding;
        /** The adapter, as the row's click handler reaches its context. */
        public final CastAdapter outer = CastAdapter.this;

        public CastViewHolder(ProfileItemBinding profileItem) {
            super(profileItem.getRoot());
            this.binding = profileItem;
        }
    }
}
