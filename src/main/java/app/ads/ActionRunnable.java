package app.ads;

import io.reactivex.rxjava3.functions.Action;

import repository.AppRepository;

import serie.MediaRecord;

/**
 * Action 0 saves controller.media through the repository. Any other value inserts mediaRecord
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
            SourceListRenderer controller = owner.adapter();
            controller.repository.addMedia(controller.media);
            return;
         }
         default: {
            SourceListRenderer controller = owner.adapter();
            AppRepository repository = controller.repository;
            MediaRecord record = controller.mediaRecord;
            repository.mediaDao.insert(record);
            return;
         }
      }

   }
}
