/*
 * Refreshes the comment section of the series details screen each time the observed comments value
 * changes. Each emission is cast to AdSlot and its comments are loaded into the activity's
 * watchlistHelper adapter, which is then attached to the RecyclerView. The empty view and the
 * count label both follow the new data. The send button is then given a new click listener bound
 * to the input field and media id.
 */
package app.player.listeners;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import ad.AdSlot;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.download3.CommentLikeListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

public final class CommentsListObserver2 implements Observer {
   public final SerieDetailsActivity activity;

   public final RecyclerView commentsList;

   public final LinearLayout emptyView;

   public final TextView countText;

   public final FloatingActionButton sendButton;

   public final EditText commentInput;

   public final String mediaId;

   public CommentsListObserver2(SerieDetailsActivity activity, RecyclerView commentsList, LinearLayout emptyView, TextView countText, FloatingActionButton sendButton, EditText commentInput, String mediaId) {
      this.activity = activity;
      this.commentsList = commentsList;
      this.emptyView = emptyView;
      this.countText = countText;
      this.sendButton = sendButton;
      this.commentInput = commentInput;
      this.mediaId = mediaId;
   }

   @Override
   public final void onChanged(Object value) {
      // The cast throws if the observed value is anything other than an AdSlot.
      AdSlot slot = (AdSlot)value;
      EditText input = this.commentInput;
      String id = this.mediaId;
      SerieDetailsActivity activity = this.activity;
      // The adapter object lives on the activity and is reused across emissions; it gets the new
      // list before it is attached again below.
      activity.watchlistHelper.setComments(slot.getComments(), activity, activity.themeConfig, activity.detailsRepository);
      this.commentsList.setAdapter(this.activity.watchlistHelper);
      // Emptiness is judged by the adapter's item count after setComments, not by the raw list, so
      // the empty view matches what the adapter reports.
      if(this.activity.watchlistHelper.getItemCount() == 0) {
         this.emptyView.setVisibility(View.VISIBLE);
      } else {
         this.emptyView.setVisibility(View.GONE);
      }

      // The label is the count, a space, then the localized suffix: 3 comments gives "3 " followed
      // by the comments_size string.
      StringBuilder builder = new StringBuilder();
      builder.append(slot.getComments().size());
      builder.append(" ");
      builder.append(this.activity.getString(R.string.comments_size));
      this.countText.setText(builder.toString());
      // The listener is replaced on every emission, so a click uses the input and media id held by
      // this observer; the 9 is passed through as given.
      this.sendButton.setOnClickListener(new CommentLikeListener(this.activity, input, id, this.commentsList, 9));
   }
}
