/*
 * Handles confirmation of the artist tab's delete dialog. It removes the captured ringtones via
 * the download list view model and clears the artist tab's selection. It then reports the count in
 * a snackbar and triggers the select-done view's click.
 */
package downloadlist.ui;

import android.content.DialogInterface;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.databinding.DownloadListBinding;
import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDownloadsDialogListener implements DialogInterface.OnClickListener {
    public final ArtistTabFragment fragment;
    /**
     * Captured when the dialog was built. Both the deletion and the count in the message come from
     * this list.
     */
    public final List items;

    public DeleteDownloadsDialogListener(ArtistTabFragment artistTabFragment, List list) {
        this.fragment = artistTabFragment;
        this.items = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArtistTabFragment artistTabFragment = this.fragment;
        artistTabFragment.getDownloadListViewModel().deleteRingtones(artistTabFragment.requireContext(), this.items);
        // The selection is cleared only after deleteRingtones has been called with the captured
        // list.
        artistTabFragment.getArtistTabViewModel().clearSelection();
        DownloadListBinding downloadListBinding = artistTabFragment.binding;
        Intrinsics.checkNotNull(downloadListBinding);
        // A list of five ringtones yields a message beginning with 5.
        Snackbar.make(downloadListBinding.snackbar, this.items.size() + "曲をダウンロード一覧から削除しました", Snackbar.LENGTH_SHORT).show();
        DownloadListBinding downloadListBinding2 = artistTabFragment.binding;
        Intrinsics.checkNotNull(downloadListBinding2);
        // Fires the done view's click handler directly instead of waiting for a tap.
        downloadListBinding2.listSelectDone.callOnClick();
    }
}
