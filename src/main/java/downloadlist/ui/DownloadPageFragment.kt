/*
 * Builds a page of option views and an action button whose clicks are all forwarded to the parent
 * DownloadListFragment through listener objects that hold that parent. The page binds the
 * activity-scoped DownloadListViewModel with the view lifecycle as its owner. It asks that model
 * to refresh its defaults whenever the page is hidden.
 */
package downloadlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentTabConfiguredBinding
import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment
import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel

/**
 * DownloadListFragment の子として表示され、
 * ボタン操作を親フラグメントに渡すフラグメント
 */
class DownloadPageFragment : Fragment() {
    /**
     * Scoped to the activity, so this page shares one instance with ArtistTabFragment when both
     * run in the same activity.
     */
    private val downloadListViewModel: DownloadListViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // フラグメント用のViewDataBindingクラスインスタンスを生成
        val binding = FragmentTabConfiguredBinding.inflate(inflater, container, false)
        // 親フラグメントを取得
        val parent = this.requireParentFragment() as DownloadListFragment
        // 各ボタンのクリック処理を親フラグメントに渡す
        binding.leftOptionView.root.setOnClickListener(
            ToggleActionClickListener(1, parent))
        // The cast and requireParentFragment above both throw unless this page is a child of
        // DownloadListFragment.
        binding.rightOptionView.root.setOnClickListener(
            NavigateClickListener(0, parent))
        binding.centerOptionView.root.setOnClickListener(
            ViewClickListener(0, parent))
        binding.actionButton.setOnClickListener(
            ActionClickListener(1, parent))
        // バインディングに変数をセット
        binding.viewModel = this.downloadListViewModel
        // With the view lifecycle as owner, bound LiveData stops updating once this view is
        // destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs only when the page is hidden, and requireContext needs the fragment to still be
        // attached.
        if (hidden) this.downloadListViewModel.refreshDefaults(this.requireContext())
        super.onHiddenChanged(hidden)
    }
}
