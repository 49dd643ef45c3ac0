/*
 * Runs as a background action that stores the media record held by a source-list adapter. It
 * reaches that adapter through the holder it was built with. The action type picks between the
 * repository call and the DAO insert.
 */
package app.ads;

import io.reactivex.rxjava3.functions.Action;

import repository.AppRepository;

import serie.CastMediaRequest;

/**
 * Action 0 saves controller.currentMedia through the repository. Any other value inserts it
 * straight through mediaDao.
 */
public final class ActionRunnable implements Action {
   public final int actionType;
   public final SourceListRenderer.SourceListHolder owner;

   public ActionRunnable(SourceListRenderer.SourceListHolder owner, int actionType) {
      this.actionType = actionType;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch(actionType) {
         case 0: {
            // The adapter is fetched when run() executes, so the record saved is whatever
            // currentMedia holds at that moment, not when the action was built.
            SourceListRenderer controller = owner.adapter();
            controller.repository.addMedia(controller.currentMedia);
            return;
         }
         default: {
            SourceListRenderer controller = owner.adapter();
            AppRepository repository = controller.repository;
            CastMediaRequest record = controller.currentMedia;
            repository.mediaDao.insert(record);
            return;
         }
      }

   }
}
