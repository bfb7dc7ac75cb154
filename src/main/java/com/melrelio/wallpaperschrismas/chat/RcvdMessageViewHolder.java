/*
 * Holds the text view of one received bubble from item_recieved, which MessageAdapter fills for
 * type 1 entries. It also keeps the item view's context.
 */
package com.melrelio.wallpaperschrismas.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.wallpaperschrismas.R;

class RcvdMessageViewHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView mMsgTxt;

    RcvdMessageViewHolder(View itemView) {
        super(itemView);
        mMsgTxt= itemView.findViewById(R.id.textview_message);
        context= itemView.getContext();
    }


}
