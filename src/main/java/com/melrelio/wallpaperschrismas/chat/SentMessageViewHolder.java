/*
 * Holds the text view of one sent bubble from item_sent, which MessageAdapter fills for type 0
 * entries. Both bubble layouts use the same textview_message id.
 */
package com.melrelio.wallpaperschrismas.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.wallpaperschrismas.R;

class SentMessageViewHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView mMsgTxt;

    SentMessageViewHolder(View itemView) {
        super(itemView);
        mMsgTxt= itemView.findViewById(R.id.textview_message);
        context= itemView.getContext();
    }

}
