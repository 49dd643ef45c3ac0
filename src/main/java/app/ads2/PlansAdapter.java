/*
 * Shows each plan as a card and attaches a kind 0 ActionClickListener carrying the holder, the
 * card's context and the plan. The listener reaches sessionManager through the holder's outer
 * reference to choose the payment screen.
 */
package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import billing.Plan;

import prefs.SessionManager;

import java.util.List;

import app.databinding.TextCardBinding;

/**
 * Renders plan cards. A null plans list counts as zero rows. sessionManager must be set before any card
 * is clicked.
 */
public final class PlansAdapter extends RecyclerView.Adapter {
    public SessionManager sessionManager;
    public List<Plan> plans;

    @Override
    public final int getItemCount() {
        List<Plan> currentList = plans;
        return currentList != null ? currentList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder vh = (PlanViewHolder) holder;
        // Binding is reached only when getItemCount is above zero, so plans is non-null here.
        Plan item = this.plans.get(position);

        final TextCardBinding binding = vh.binding;
        // The card view's context is handed to the listener, which uses it to start the payment
        // activity.
        Context context = binding.cardView.getContext();
        String nameText = item.getName();
        // The plan name goes into the subtitle view and the description into the title view.
        binding.subtitleText.setText(nameText);
        // Price and currency are joined with one space: a price of 9.99 and a currency of USD show
        // "9.99 USD".
        String priceFormatted = (item.getPrice() + " ") + item.getCurrency();
        binding.ratingText.setText(priceFormatted);
        String descriptionText = item.getDescription();
        binding.titleText.setText(descriptionText);

        Object second = context;
        Object third = item;
        // A new listener is made on every bind, so a recycled card always points at the plan for
        // its current position.
        ActionClickListener listener = new ActionClickListener(0, vh, second, third);
        binding.cardView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The third argument is false because RecyclerView attaches the item view to the parent
        // itself.
        TextCardBinding binding = TextCardBinding.inflate(inflater, parent, false);

        return new PlanViewHolder(binding);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final TextCardBinding binding;
        // Enclosing adapter, read by the click listener.
        final PlansAdapter outer = PlansAdapter.this;

        public PlanViewHolder(TextCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
