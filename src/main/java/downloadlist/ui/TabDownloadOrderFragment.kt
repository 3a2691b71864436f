/*
 * Download-order tab of the ringtone list. onCreateView inflates the list layout and binds it to
 * the activity-scoped selection and list view models. It also feeds the ringtone LiveData into a
 * RingtoneAdapter through DownloadListObserver. onViewCreated then attaches the search, select,
 * delete and store listeners, which all reach back into binding and getTabOrderViewModel. binding
 * must therefore be set before onViewCreated and is dropped in onDestroyView; the adapter is
 * redrawn on resume and when hidden.
 */
package downloadlist.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.databinding.DownloadListBindingBase
import app.navigation.StoragePermissionRequester
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel
import jp.lorvevel.ringtone.google.downloadlist.TabDownloadOrderViewModel
import jp.lorvevel.ringtone.google.web.WebViewModel

class TabDownloadOrderFragment : Fragment()
{
    /**
     * Set in onCreateView and cleared in onDestroyView(). Every listener reads it with !!, so they must only
     * run while the view exists.
     */
    @JvmField
    var binding: DownloadListBindingBase? = null
    /**
     * All three view models live in the activity's store, so other fragments of the same activity
     * share the same instances.
     */
    @JvmField
    val downloadListViewModel = createViewModelLazy(DownloadListViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })
    /**
     * Kept private behind getTabOrderViewModel, which reads value. downloadListViewModel and
     * webViewModel are exposed as Lazy objects, so callers must read value themselves.
     */
    private val tabOrderViewModel = createViewModelLazy(TabDownloadOrderViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })
    val webViewModel = createViewModelLazy(WebViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Built with the fragment, so the adapter and DeletePermissionDeniedAction use one instance.
     */
    @JvmField
    internal val ringtoneHelper = StoragePermissionRequester(this)

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Not attached here; the fragment manager adds the returned root itself.
        val binding: DownloadListBindingBase = DownloadListBindingBase.inflate(inflater, container, false)
        // Stored before any listener is built, because the listeners created here and in
        // onViewCreated dereference this field when clicked.
        this.binding = binding
        // Filling the selection and viewModel layout variables forces both lazy view models, so
        // requireActivity must already succeed at this point.
        binding.selection = getTabOrderViewModel()
        binding.viewModel = downloadListViewModel.value
        // Bound to the view's lifecycle so LiveData updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Stays 0 until the observer delivers the first list.
        binding.count = 0
        // SearchClickListener is shared: index 0 here for the open button, and 1 on the select-all
        // footer in onViewCreated.
        binding.listSearchOpen.setOnClickListener(SearchClickListener(this, 0))
        // Same class as the select-done button in onViewCreated, with index 0 choosing the
        // search-close branch.
        binding.listSearchClose.setOnClickListener(DownloadOrderSearchCloseClickListener(this, 0))

        // One adapter per view. Every cast in the listeners assumes listRingtones still holds this
        // RingtoneAdapter.
        val adapter = RingtoneAdapter(getTabOrderViewModel(), activity, ringtoneHelper)
        binding.listRingtones.adapter = adapter
        // Tied to viewLifecycleOwner, so a recreated view does not get a second observer.
        downloadListViewModel.value.ringtones.observe(viewLifecycleOwner, ArtistTabFragment.LiveDataObserverWrapper(DownloadListObserver(this, adapter)))
        return binding.root
    }

    // バインディングを解放する
    override fun onDestroyView()
    {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance itself stays alive.
        binding = null
    }

    // 一覧を再描画する
    override fun onResume()
    {
        // Throws if called after onDestroyView() has cleared the binding.
        super.onResume()
        (binding!!.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()
    }
    /**
     * [View]が生成された後に呼ばれるライフサイクルメソッド。
     * [View]と[ViewModel]の紐付け、[View]の初期化をここで行う。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 入力値を検索クエリに反映
        binding!!.listSearchText.addTextChangedListener(object : TextWatcher {
            // Only onTextChanged does any work; this callback and beforeTextChanged are empty
            // because TextWatcher requires them.
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change, including the clear on closing the search field, sends the whole
                // current text.
                getTabOrderViewModel().searchQuery.value = s.toString()
            }
        })

        // 検索
        binding!!.listSearchText.setOnEditorActionListener(SearchEditorActionListener(this))

        // ヒントテキストクリックで編集モードへ変更
        binding!!.listSelectHint.setOnClickListener(ViewSwitchClickListener(this, 0))

        // フッター領域の「Ｘ曲」クリックで全選択状態にして一覧を更新
        binding!!.listSelectAll.setOnClickListener(SearchClickListener(this, 1))

        // ダウンロード一覧クリックで閲覧モードへ変更
        binding!!.listSelectDone.setOnClickListener(DownloadOrderSearchCloseClickListener(this, 1))

        // コンテント領域全般にクリックを検知
        binding!!.listDeleteBar.setOnClickListener(ViewClickListener(1, this))

        // ボタンクリックでWeb画面へ遷移
        binding!!.listStoreButton.setOnClickListener(ViewSwitchClickListener(this, 1))
    }

    // true が渡されたときに一覧を再描画する
    override fun onHiddenChanged(hidden: Boolean)
    {
        // Redraws only when true is passed, before calling super.
        if (hidden)
            (binding!!.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()
        super.onHiddenChanged(hidden)
    }

    /**
     * 親[Activity]が共有する[TabDownloadOrderViewModel]を取得するための糖衣。
     */
    fun getTabOrderViewModel(): TabDownloadOrderViewModel = tabOrderViewModel.value
}
