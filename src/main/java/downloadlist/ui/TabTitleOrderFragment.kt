/*
 * Title-order tab of the ringtone list, using activityViewModels delegates and a layout inflated
 * through DataBindingUtil. onCreateView sets up the binding and an adapter with sortOrder 1, then
 * observes downloadListViewModel.ringtones through RingtoneListObserver. onViewCreated wires the
 * search field and the bar buttons. The nested callables cover deleting: one shows the close
 * dialog, the other asks for confirmation and hands the list to WriteSettingsClickListener.
 */
package downloadlist.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.DownloadListBindingBase
import app.download.Ringtone
import app.navigation.StoragePermissionRequester
import app.navigation.WriteSettingsClickListener
import jp.lorvevel.ringtone.google.R
import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel
import jp.lorvevel.ringtone.google.downloadlist.TabTitleOrderViewModel
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
import jp.lorvevel.ringtone.google.web.WebViewModel

/**
 * binding is non-null only between onCreateView and onDestroyView. Every listener here
 * dereferences it with !!.
 */
class TabTitleOrderFragment : Fragment() {

    @JvmField
    var binding : DownloadListBindingBase? = null

    /**
     * activityViewModels uses the activity's store and default factory, so these are the same
     * instances the download-order tab gets for the same classes.
     */
    val downloadListViewModel: DownloadListViewModel by activityViewModels()
    val tabTitleOrderViewModel: TabTitleOrderViewModel by activityViewModels()
    val webViewModel: WebViewModel by activityViewModels()
    @JvmField
    internal val ringtoneHelper = StoragePermissionRequester(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = DataBindingUtil.inflate<DownloadListBindingBase>(inflater,R.layout.fragment_tab_title_order,container,false)
        this.binding = binding
        binding.setSelection(tabTitleOrderViewModel)
        binding.setViewModel(downloadListViewModel)
        // Binding observers follow the view lifecycle, so they stop when the view is destroyed
        // rather than the fragment.
        binding.setLifecycleOwner(this.viewLifecycleOwner)
        binding.setCount(0)
        // SearchOpenClickListener and TitleOrderSearchCloseClickListener each serve two buttons by
        // mode: 1 here opens and closes the search field, 0 in onViewCreated handles select-done
        // and select-all.
        val openActionListener = SearchOpenClickListener(this,1)
        binding.listSearchOpen.setOnClickListener(openActionListener)
        val closeActionListener = TitleOrderSearchCloseClickListener(this,1)
        binding.listSearchClose.setOnClickListener(closeActionListener)
        val adapter = RingtoneAdapter(tabTitleOrderViewModel,this.activity,ringtoneHelper)
        // sortOrder is set before the adapter is attached to the list and before any ringtone list
        // arrives.
        adapter.sortOrder = 1
        // Observer(...) adapts RingtoneListObserver as a function of each emitted list, where the
        // download-order tab uses LiveDataObserverWrapper instead.
        binding.listRingtones.adapter = adapter
        // Observing with viewLifecycleOwner keeps a recreated view from stacking observers left by
        // earlier views.
        downloadListViewModel.ringtones.observe(viewLifecycleOwner
            ,Observer(RingtoneListObserver(this,adapter)))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        val binding = this.binding!!
        (binding.listRingtones.adapter as RingtoneAdapter).refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView always runs before onViewCreated and has already stored the binding, so
        // this !! holds.
        val binding = this.binding!!
        // Every text change pushes the whole field text to the shared search query.
        binding.listSearchText.addTextChangedListener(object:TextWatcher{
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "ab" sets the query to "a" and then "ab"; clearing the field sends an
                // empty string.
                tabTitleOrderViewModel.searchQuery.value = text.toString()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })
        binding.listSearchText.setOnEditorActionListener(EditorActionListener(1,this))
        binding.listSelectHint.setOnClickListener(ModeClickListener(this,0))
        binding.listSelectDone.setOnClickListener(SearchOpenClickListener(this,0))
        binding.listSelectAll.setOnClickListener(TitleOrderSearchCloseClickListener(this,0))
        // The delete bar gets ActionClickListener with 2, where the download-order tab uses
        // ViewClickListener with 1 for the same bar.
        binding.listDeleteBar.setOnClickListener(ActionClickListener(2,this))
        binding.listStoreButton.setOnClickListener(ModeClickListener(this,1))
    }

    /**
     * The adapter is refreshed when the fragment becomes hidden, not when it is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if(hidden) {
            val binding = this.binding!!
            (binding.listRingtones.adapter as RingtoneAdapter).refresh()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Shows the helper's close dialog with a callback that does nothing.
     */
    internal class DeletePermissionDeniedLambda(private val fragment:TabTitleOrderFragment): () -> Unit {
        override fun invoke() {
            // requireContext is evaluated on invoke, so the fragment must still be attached.
            // UnitLambda is the callback the dialog receives.
            StoragePermissionRequester.showCloseDialog(fragment.requireContext(), UnitLambda)
        }
    }

    /**
     * Asks before removing the given ringtones, and the message includes their count. Only the
     * positive button acts, through WriteSettingsClickListener with mode 1.
     */
    internal class DeleteDialogLambda(private val fragment:TabTitleOrderFragment, private val ringtones: List<Ringtone>): () -> Unit {
        override fun invoke() {
            var builder = AlertDialog.Builder(fragment.requireContext(),R.style.AlertDialogTheme)
            builder.setTitle("")
            // The count comes from the list size, so three ringtones put 3 in the message, and an
            // empty list still shows the dialog with 0.
            builder.setMessage("${ringtones.size}曲をダウンロード一覧から削除しますか？")
            // WriteSettingsClickListener receives the same list, so the positive button acts on
            // exactly the ringtones counted in the message.
            builder.setPositiveButton("削除", WriteSettingsClickListener(fragment,1,ringtones))
            // A null listener makes the negative button simply dismiss the dialog.
            builder.setNegativeButton("キャンセル", null)
            var dialog = builder.create()
            dialog.show()
        }
    }

}
