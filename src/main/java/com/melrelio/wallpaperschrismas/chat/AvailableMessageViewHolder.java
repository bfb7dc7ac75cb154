/*
 * Holds the prompt text view and the clickable card of one prompt item, looked up once from the
 * inflated layout so binding can set text and attach the tap listener.
 */
package com.melrelio.wallpaperschrismas.chat;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.wallpaperschrismas.R;

public class AvailableMessageViewHolder extends RecyclerView.ViewHolder {
    TextView messageText;
    CardView container;


    AvailableMessageViewHolder(View itemView) {
        super(itemView);
        messageText =  itemView.findViewById(R.id.availableMessageText);
        container =  itemView.findViewById(R.id.messageContainer);
    }
}
