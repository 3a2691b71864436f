/*
 * Lists downloaded ringtones ordered by artist kana, with search and a selection mode for
 * deleting. onCreateView binds the activity-scoped view models and a RingtoneAdapter, then
 * observes the ringtone list. Each emission goes through ArtistOrderObserver, which re-registers
 * the search-query observer so that SearchFilter filters the latest list, while onViewCreated
 * writes every text change into that same query. The binding field is shared with the listener
 * classes and is only set between onCreateView and onDestroyView, so any binding!! access outside
 * that window throws.
 */
package downloadlist.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.DownloadListBinding
import app.download.Ringtone
import app.navigation.StoragePermissionRequester
import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel
import jp.lorvevel.ringtone.google.downloadlist.TabArtistOrderViewModel
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
import jp.lorvevel.ringtone.google.web.WebViewModel
import kotlin.jvm.internal.FunctionAdapter

/**
 * アーティストタブのフラグメント
 * アーティスト単位でダウンロード済み楽曲を一覧表示する
 */
class ArtistTabFragment : Fragment() {
    /**
     * Public and nullable so that listener classes such as FragmentClickListener and SearchFilter
     * can reach the views; it is null before onCreateView and after onDestroyView.
     */
    @JvmField
    var binding: DownloadListBinding? = null
    val downloadListViewModel: DownloadListViewModel by activityViewModels()
    val artistTabViewModel by activityViewModels<TabArtistOrderViewModel>()
    val webViewModel by activityViewModels<WebViewModel>()
    @JvmField
    internal val helper = StoragePermissionRequester(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Declared outside the apply block so that the same instance, assigned inside it, can also
        // be handed to the ringtones observer below.
        val ringtoneAdapter: RingtoneAdapter
        binding = DownloadListBinding.inflate(inflater, container, false).apply {
            selection = this@ArtistTabFragment.artistTabViewModel
            viewModel = downloadListViewModel
            lifecycleOwner = this@ArtistTabFragment.viewLifecycleOwner
            count = 0
            listSearchOpen.setOnClickListener(
                SearchBarClickListener(this@ArtistTabFragment, 0)
            )
            listSearchClose.setOnClickListener(
                SearchCloseClickListener(this@ArtistTabFragment, 0)
            )
            ringtoneAdapter = RingtoneAdapter(
                artistTabViewModel, activity, helper
            ).apply {
                sortOrder = 2
            }
            listRingtones.adapter = ringtoneAdapter
        }
        // 楽曲リストが変更されたら検索クエリの監視を登録
        this.downloadListViewModel.ringtones.observe(
            this.viewLifecycleOwner,
            LiveDataObserverWrapper(ArtistOrderObserver(this, ringtoneAdapter)))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the view is gone; any later callback that reaches binding!! fails until
        // onCreateView runs again.
        this.binding = null
    }

    override fun onResume() {
        // The adapter is refreshed on every resume, which relies on the binding, so resume must
        // come after onCreateView.
        super.onResume()
        (binding!!.listRingtones.adapter as RingtoneAdapter).refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.also { binding ->
            binding.listSearchText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change publishes the full text as the new query, which reaches
                    // SearchFilter through the observer that ArtistOrderObserver registers, so the
                    // list is refiltered on every keystroke.
                    this@ArtistTabFragment.artistTabViewModel.searchQuery.value = s.toString()
                }
            })
            binding.listSearchText.setOnEditorActionListener(
                EditorActionListener(0, this))
            binding.listSelectHint.setOnClickListener(
                FragmentClickListener(this, 0))
            binding.listSelectAll.setOnClickListener(
                SearchCloseClickListener(this, 1))
            binding.listSelectDone.setOnClickListener(
                SearchBarClickListener(this, 1))
            binding.listDeleteBar.setOnClickListener(
                ActionClickListener(0, this))
            binding.listStoreButton.setOnClickListener(
                FragmentClickListener(this, 1))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The refresh runs only when the fragment becomes hidden, and it runs before super is
        // called.
        if (hidden) (binding!!.listRingtones.adapter as RingtoneAdapter).refresh()
        super.onHiddenChanged(hidden)
    }

    /**
     * LiveData用のオブザーバーラッパー
     */
    class LiveDataObserverWrapper<T>(
        private val function: (T) -> Unit
    ) : Observer<T>, FunctionAdapter {
        /**
         * Exposing the wrapped function lets equals compare wrappers by the function they delegate
         * to.
         */
        override fun getFunctionDelegate(): Function<*> = this.function
        override fun onChanged(value: T) = this.function(value)
        /**
         * Two wrappers around the same function value compare equal and share a hash code, because
         * both methods defer to that function.
         */
        override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter &&
            this.function == other.functionDelegate
        override fun hashCode() = this.function.hashCode()
    }

    /**
     * 削除確認ダイアログ表示処理
     * @param items 削除対象の楽曲リスト
     */
    class ConfirmDeleteDialog(
        private val fragment: ArtistTabFragment,
        private val items: List<Ringtone>
    ) : () -> Unit {
        override fun invoke() {
            AlertDialog.Builder(
                fragment.requireContext(),
                app.R.style.AlertDialogTheme
            ).apply {
                setTitle("")
                // The message shows how many songs will be removed, taken from the size of the
                // list captured at construction.
                setMessage("${this@ConfirmDeleteDialog.items.size}曲をダウンロード一覧から削除しますか？")
                // Only the positive button acts, passing the fragment and the same list to
                // DeleteDownloadsDialogListener; the negative button has a null listener, so it
                // only closes the dialog.
                setPositiveButton("削除", DeleteDownloadsDialogListener(
                    this@ConfirmDeleteDialog.fragment,
                    this@ConfirmDeleteDialog.items))
                setNegativeButton("キャンセル", null)
            }.create().show()
        }
    }

    /**
     * ヘルパーのダイアログを表示する
     */
    class ShowMessageAction(
        private val fragment: ArtistTabFragment
    ) : () -> Unit {
        /**
         * The requester's close dialog is shown with NoOpCallback, so the callback it receives
         * does nothing.
         */
        override fun invoke() = StoragePermissionRequester
            .showCloseDialog(
                this@ShowMessageAction.fragment
                    .requireContext(), NoOpCallback)
    }
}
