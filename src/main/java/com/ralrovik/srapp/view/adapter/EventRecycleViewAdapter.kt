/*
 * Lists EventItem rows with name, date and location, colours each row by its publish and image
 * status, and forwards taps and long taps to a listener with the event id and publish status. The
 * backing ArrayList is the one the caller passes in and stays shared with it. addAllData and
 * clearAllData change it without notifying the RecyclerView, so the caller must trigger a refresh
 * afterwards.
 */
package com.ralrovik.srapp.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrovik.srapp.R
import com.ralrovik.srapp.data.model.response.EventItem
import com.ralrovik.srapp.databinding.ItemTaskEventBinding
import timber.log.Timber

class EventRecycleViewAdapter(
    private val eventList: ArrayList<EventItem>
) : RecyclerView.Adapter<EventRecycleViewAdapter.EventsViewHolder>() {

    /**
     * Until setListener is called, taps and long taps do nothing.
     */
    private var listener : OnItemEventClickListener? = null


    fun setListener(listener: OnItemEventClickListener){
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsViewHolder {
        val binding: ItemTaskEventBinding =
            ItemTaskEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    override fun onBindViewHolder(holder: EventsViewHolder, position: Int) {
        val item: EventItem? = eventList[position]

        item?.let {
            holder.binding.tvEventName.text = item.eventName
            holder.binding.tvEventDate.text = item.eventDate
            holder.binding.tvEventLocation.text = item.eventLocation
            // The listener is read when the tap happens, so one set after binding still receives
            // it.
            holder.itemView.setOnClickListener {
                Timber.d("taskID: "+item.id)
                // A missing publishDone counts as 0, a draft.
                listener?.onItemClicked(item.id.toString(),item.publishDone ?: 0)
            }
            holder.itemView.setOnLongClickListener {
                listener?.onItemLongClicked(item.id.toString(),item.publishDone ?: 0)
                // Returning true consumes the long press, so the ordinary click does not also
                // fire.
                true
            }

            /** publishDone 0 = yellow, 1 = green; a missing image turns the item red */
            when(item.publishDone){
                0 -> holder.itemView.background = holder.itemView.context.getDrawable(R.drawable.bg_yellow_rounded)
                1 -> holder.itemView.background = holder.itemView.context.getDrawable(R.drawable.bg_green_rounded)
            }

            // Runs after the status colour, so red wins; publishDone 1 with imageDone 0 shows red.
            if(item.imageDone == 0){
                holder.itemView.background = holder.itemView.context.getDrawable(R.drawable.bg_red_rounded)
            }

        }


    }

    fun addAllData(events: List<EventItem>) {
        eventList.addAll(events)
    }

    fun clearAllData() {
        eventList.clear()
    }

    inner class EventsViewHolder(val binding: ItemTaskEventBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemEventClickListener {
        fun onItemClicked(taskEventId :String, publishDoneStatus: Int)
        fun onItemLongClicked(taskEventId :String, publishDoneStatus: Int)
    }
}
