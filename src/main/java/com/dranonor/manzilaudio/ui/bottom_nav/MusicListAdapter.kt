/*
 * Builds one music-list row per MusicItem: it inflates the row binding, shows the item's title and
 * artist with the same drawable on every row, and passes row taps to the given listener along with
 * the item.
 */
package com.dranonor.manzilaudio.ui.bottom_nav

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranonor.manzilaudio.R
import com.dranonor.manzilaudio.databinding.ListItemMusicBinding
import com.dranonor.manzilaudio.model.MusicItem
import com.dranonor.manzilaudio.utils.base.BaseAdapter
import com.dranonor.manzilaudio.utils.base.BaseAdapterListener
import com.dranonor.manzilaudio.utils.base.BaseViewHolder

class MusicListAdapter(private val listener: MyListener) : BaseAdapter<ListItemMusicBinding, MusicItem, BaseViewHolder<ListItemMusicBinding>>() {

    override fun getViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup
    ): BaseViewHolder<ListItemMusicBinding> {
        val binding = ListItemMusicBinding.inflate(inflater, container, false)
        return BaseViewHolder(binding)
    }

    override fun bindView(holder: BaseViewHolder<ListItemMusicBinding>, pos: Int, item: MusicItem) {
        holder.viewBinding.title.setText(item.title)
        holder.viewBinding.artist.setText(item.artist)

        // The position is read from the holder when the tap happens, not taken from pos at bind
        // time, so it stays correct if rows moved after binding; RecyclerView reports NO_POSITION
        // (-1) for a holder that is being removed.
        holder.viewBinding.lytParent.setOnClickListener { listener.onClickItem(holder.bindingAdapterPosition, item) }
        holder.viewBinding.icon.setImageResource(R.drawable.ic_quran)


    }

    interface MyListener : BaseAdapterListener<MusicItem> {}
}
