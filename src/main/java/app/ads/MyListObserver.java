/*
 * Mirrors the result of a my-list lookup onto the source list holder's button. Status 1 sets
 * inMyList, the added_mylist label and the favorite icon. Any other status clears inMyList and
 * restores the add icon and label. Subscribe, error and completion do nothing, so after an error
 * the button keeps whatever it showed before.
 */
package app.ads;

import com.zalmerix.R;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import download.ResultStatus;
import observers.ResultObserver;

public final class MyListObserver implements ResultObserver {
    public final SourceListRenderer.SourceListHolder handler;

    public MyListObserver(SourceListRenderer.SourceListHolder hostVar) {
        this.handler = hostVar;
    }

    @Override // reactive.ResultObserver
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // reactive.ResultObserver
    public final void onNext(@NotNull Object obj) {
        // obj must be a ResultStatus, or the cast throws ClassCastException.
        if (((ResultStatus) obj).getStatus() == 1) {
            SourceListRenderer.SourceListHolder hostVar = this.handler;
            hostVar.inMyList = true;
            hostVar.binding.label.setText(hostVar.controller.context.getText(R.string.added_mylist));
            this.handler.binding.icon.setImageResource(R.drawable.ic_in_favorite);
            return;
        }
        this.handler.inMyList = false;
        this.handler.binding.icon.setImageResource(R.drawable.add_from_queue);
        this.handler.binding.label.setText(this.handler.controller.context.getText(R.string.add_to_my_list_player));
    }

    @Override // reactive.ResultObserver
    public final void onError(@NotNull Throwable th) {
    }

    @Override // reactive.ResultObserver
    public final void onComplete() {
    }
}
