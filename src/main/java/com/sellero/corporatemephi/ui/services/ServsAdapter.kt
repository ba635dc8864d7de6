/*
 * Binds each SelleroService to a card from service_card: the title text, a Glide-loaded image, and
 * the link stored as the card's tag. Each card's click goes to the owning ServicesFragment, whose
 * clickListener reads that title and tag back from the card.
 */
package com.sellero.corporatemephi.ui.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.sellero.GlideApp
import com.sellero.corporatemephi.R

/**
 * Адаптер для отображения услуг.
 *
 * @param servs список услуг
 * @param fragment экран услуг
 */
class ServsAdapter(private val servs: ArrayList<SelleroService>, private val fragment: ServicesFragment) : RecyclerView.Adapter<ServsAdapter.MyViewHolder>() {

    inner class MyViewHolder(card: View) : RecyclerView.ViewHolder(card) {
        internal var image: ImageView = card.findViewById(R.id.service_image)
        internal var title: TextView = card.findViewById(R.id.service_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val cardView =
            LayoutInflater.from(parent.context).inflate(R.layout.service_card, parent, false) as CardView
        return MyViewHolder(cardView)
    }

    override fun getItemCount(): Int {
        return servs.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Set on every bind, so a reused card replaces the listener from its previous position.
        holder.itemView.setOnClickListener {
            fragment.clickListener(it)
        }
        holder.itemView.animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.recycler_animation)
        val serv = servs[position]
        holder.itemView.tag = serv.link
        holder.title.text = serv.title

        // Loading with the fragment ties the request to its lifecycle. The image is sized to 400
        // by 400 pixels, and the camera icon shows while loading and for a null URL.
        GlideApp
            .with(fragment)
            .load(serv.imageUrl)
            .apply(RequestOptions().override(400, 400))
            .placeholder(R.drawable.ic_baseline_camera_alt_24)
            .fallback(R.drawable.ic_baseline_camera_alt_24)
            .into(holder.image)
    }
}
