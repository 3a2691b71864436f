/*
 * Binds a list of Ringtone items to data-bound rows of list_item_ringtone for one list tab.
 * submitList swaps the whole list and rebinds every row. sortOrder and isEditMode are read only
 * when a row binds, so after changing them refresh must be called to redraw. Each row's click
 * listener is chosen per bind: in edit mode it toggles the row in the view model's selection and
 * its checkbox, otherwise it is a SnackbarActionListener built with this adapter.
 * ChannelSelectAction and ChannelSelectFailure are callbacks that show the setting dialog or the
 * close dialog.
 */
package jp.lorvevel.ringtone.google.downloadlist.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding
import app.download.Ringtone
import app.navigation.StoragePermissionRequester
import downloadlist.ui.RingtoneListViewModel
import downloadlist.ui.RingtoneSettingFragment
import downloadlist.ui.SnackbarActionListener
import jp.lorvevel.ringtone.google.downloadlist.R

/**
 * Rows of list_item_ringtone for one list tab. [sortOrder] 2 (artist order) heads each artist's group
 * with the artist name. In edit mode a tap picks or unpicks the row in [viewModel]'s selection,
 * which delete reads; otherwise it opens the setting dialog once storage access is granted.
 */
class RingtoneAdapter internal constructor(
    private val viewModel: RingtoneListViewModel,
    val activity: FragmentActivity?,
    @JvmField internal val helper: StoragePermissionRequester
) : RecyclerView.Adapter<RingtoneAdapter.ViewHolder>() {

    /**
     * Read only in onBindViewHolder. The value 2 turns on artist headers, and any other value
     * shows none.
     */
    var sortOrder = 0
    var isEditMode = false

    /** Setting it picks every row of the list at once. */
    var selectAll = false
        set(value) {
            field = value
            // Only true picks rows. Setting false leaves every row's selection as it is, and no
            // checkbox changes until its row rebinds.
            if (value) items.forEach { viewModel.select(it, true) }
        }

    private var items: List<Ringtone> = emptyList()

    fun submitList(list: List<Ringtone>) {
        items = list
        // Any list, even the same one, rebinds every row, since no diff is taken.
        notifyDataSetChanged()
    }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CardBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_ringtone, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ringtone = items[position]
        val binding = holder.binding
        // A header appears where the artist differs from the row above, so the list must already
        // be grouped by artist: artists A, A, B give headers A, none, B.
        val label = if (sortOrder == 2 && (position == 0 || items[position - 1].artist != ringtone.artist)) ringtone.artist else null
        binding.setItem(ringtone)
        binding.setLabel(label)
        binding.labelView.visibility = if (label == null) View.GONE else View.VISIBLE
        binding.checkBox.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // Outside edit mode the box is always unchecked, even for a row that is still in the
        // selection.
        binding.checkBox.isChecked = isEditMode && viewModel.isSelected(ringtone)
        binding.setClickListener(
            if (isEditMode) View.OnClickListener {
                // The state is read again at tap time rather than captured at bind, so two taps
                // pick and then unpick.
                val selected = !viewModel.isSelected(ringtone)
                viewModel.select(ringtone, selected)
                // The box is set directly because no rebind follows the tap.
                binding.checkBox.isChecked = selected
            } else SnackbarActionListener(this, 1, ringtone)
        )
        // Applies the bound values now rather than on the next frame, so a recycled row never
        // shows its previous ringtone.
        binding.executePendingBindings()
    }

    class ViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)

    /** Opens the setting dialog for the tapped ringtone. */
    class ChannelSelectAction(
        private val ringtone: Ringtone,
        private val view: View,
        private val adapter: RingtoneAdapter
    ) : () -> Unit {
        override fun invoke() {
            RingtoneSettingFragment().apply {
                // The dialog gets the ringtone's id under the key ringtoneId. activity must be
                // non-null here, or the !! throws.
                arguments = Bundle().apply { putInt("ringtoneId", ringtone.id) }
            }.show(adapter.activity!!.supportFragmentManager, "RingtoneSettingFragment")
        }
    }

    /** Storage access refused: the close dialog. */
    class ChannelSelectFailure(private val adapter: RingtoneAdapter, private val view: View) : () -> Unit {
        /**
         * The empty lambda means closing the dialog does nothing more.
         */
        override fun invoke() = StoragePermissionRequester.showCloseDialog(view.context) {}
    }
}
