/*
 * Subclasses supply getViewHolder to create rows and bindView to fill one; the base class keeps
 * the list, routes RecyclerView's create and bind calls to them and redraws every row on
 * updateList.
 */
package com.dranonor.manzilaudio.utils.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter over ViewBinding rows: subclasses make the holder and bind one item to it.
 */
abstract class BaseAdapter<VB : ViewBinding, T, VH : BaseViewHolder<VB>> : RecyclerView.Adapter<VH>() {

    /** Replaced at once by updateList, so it holds the new list as soon as that returns. */
    var currentList: List<T> = emptyList()
        private set

    abstract fun getViewHolder(inflater: LayoutInflater, container: ViewGroup): VH

    abstract fun bindView(holder: VH, pos: Int, item: T)

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<T>) {
        // Copies the list so later edits to the caller's list cannot change what getItemCount and
        // onBindViewHolder see.
        currentList = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        getViewHolder(LayoutInflater.from(parent.context), parent)

    /**
     * position always comes from RecyclerView within getItemCount, so currentList[position] stays
     * in range.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = bindView(holder, position, currentList[position])

    override fun getItemCount() = currentList.size
}
