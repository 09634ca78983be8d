/*
 * Click callback for adapter rows, given the row's position and its item.
 */
package com.dranonor.manzilaudio.utils.base

interface BaseAdapterListener<T> {
    fun onClickItem(position: Int, item: T)
}
