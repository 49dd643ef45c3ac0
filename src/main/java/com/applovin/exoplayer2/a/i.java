package com.applovin.exoplayer2.a;

import download.DownloadController;
import model.DownloadInfo;
import downloads.DownloadListFilter;
import app.download3.DownloadViewModel;
import functions.Consumer;

import java.util.List;

/**
 * c is a single boolean. accept uses it as the delete-files flag, while invoke passes it through
 * unchanged.
 */
public final /* synthetic */ class i implements com.applovin.exoplayer2.l.p_2.a_2, Consumer {
    public final /* synthetic */ Object d;
    public final /* synthetic */ boolean c;

    public /* synthetic */ i(Object obj, boolean deleteFiles) {
        this.d = obj;
        this.c = deleteFiles;
    }

    @Override
    public final void accept(Object obj) {
        DownloadListFilter downloadListFilter = (DownloadListFilter) this.d;
        List list = (List) obj;
        DownloadViewModel downloadViewModel = downloadListFilter.viewModel;
        downloadViewModel.getClass();
        // Passing a zero-length array makes toArray allocate one of the list's size.
        DownloadInfo[] downloads = (DownloadInfo[]) list.toArray(new DownloadInfo[0]);
        DownloadController controller = downloadViewModel.controller;
        controller.getClass();
        String[] ids = new String[downloads.length];
        for (int index = 0; index < downloads.length; index++) {
            DownloadInfo download = downloads[index];
            // A null download leaves a null id at the same index, so ids stay aligned with
            // downloads. An empty list passes an empty array.
            if (download != null) {
                ids[index] = download.id.toString();
            }
        }
        controller.deleteDownloads(this.c, ids);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.O((b_2.a_2) this.d, this.c, (b_2) obj);
    }
}
