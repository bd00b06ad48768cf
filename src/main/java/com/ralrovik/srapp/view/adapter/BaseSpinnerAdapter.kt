/*
 * Feeds a Spinner a list of strings, inflating one layout for the closed view and another for
 * dropdown rows. setData swaps the list and asks the spinner to redraw. Every row is inflated anew
 * because convertView is ignored.
 */
package com.ralrovik.srapp.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import com.ralrovik.srapp.databinding.ItemSpinnerBinding
import com.ralrovik.srapp.databinding.ItemSpinnerDropdownBinding

class BaseSpinnerAdapter(private var items: List<String>) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    /**
     * The id is just the position, so ids shift when the list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getMainView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemSpinnerDropdownBinding.inflate(LayoutInflater.from(parent?.context))
        binding.tvText.text = getItem(position)
        return binding.root
    }

    private fun getMainView(position: Int, parent: ViewGroup?): View {
        val binding = ItemSpinnerBinding.inflate(LayoutInflater.from(parent?.context))
        // Out-of-range positions get a blank row instead of an index exception.
        if (position < count) {
            binding.tvText.text = getItem(position)
        }
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<String>) {
        // Keeps the caller's list reference, so later changes to that list show up on the next
        // redraw.
        this.items = items
        notifyDataSetChanged()
    }
}
