/*
 * Runs when the delete dialog on the download-order tab is confirmed. It deletes the captured
 * ringtones through the download list view model and clears the tab's selection. It then shows a
 * snackbar with the deleted count and programmatically clicks the list's select-done view.
 */
package downloadlist.ui;

import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.databinding.DownloadListBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDeleteDownloadsListener implements DialogInterface.OnClickListener {
    public final TabDownloadOrderFragment fragment;
    /**
     * The selection as read when the dialog was built. Its size is the count shown in the
     * snackbar.
     */
    public final List items;

    public ConfirmDeleteDownloadsListener(TabDownloadOrderFragment tabDownloadOrderFragment, List list) {
        this.fragment = tabDownloadOrderFragment;
        this.items = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        TabDownloadOrderFragment tabDownloadOrderFragment = this.fragment;
        tabDownloadOrderFragment.downloadListViewModel.getValue().deleteRingtones(tabDownloadOrderFragment.requireContext(), this.items);
        // Deletion uses this.items rather than the view model's selection, so clearing the
        // selection afterwards does not change what was removed.
        tabDownloadOrderFragment.getTabOrderViewModel().clearSelection();
        DownloadListBindingBase downloadListBindingBase = tabDownloadOrderFragment.binding;
        Intrinsics.checkNotNull(downloadListBindingBase);
        // For example, three items give a message that starts with 3 followed by the fixed text.
        Snackbar.make(downloadListBindingBase.snackbar, this.items.size() + "曲をダウンロード一覧から削除しました", Snackbar.LENGTH_SHORT).show();
        DownloadListBindingBase downloadListBindingBase2 = tabDownloadOrderFragment.binding;
        Intrinsics.checkNotNull(downloadListBindingBase2);
        // callOnClick runs the done view's own click handler as if it had been tapped.
        downloadListBindingBase2.listSelectDone.callOnClick();
    }
}
