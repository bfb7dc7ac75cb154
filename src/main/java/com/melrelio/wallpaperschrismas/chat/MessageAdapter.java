/*
 * Shows the conversation as a list of Message entries, choosing a sent or received bubble layout
 * for each entry from its type. getItemViewType passes the type through as the view type, and
 * onCreateViewHolder inflates the matching layout for it. onBindViewHolder then casts the holder
 * back by that same type and sets its text, so all three methods must agree on the values 0 and 1.
 * The list passed in is stored as is, not copied.
 */
package com.melrelio.wallpaperschrismas.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.wallpaperschrismas.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {
    private ArrayList<Message> messages;
    private Context context;

    public MessageAdapter(ArrayList<Message> messages, Context context) {
        this.messages = messages;
        this.context= context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the inflated bubbles pick up the
        // parent's theme.
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (viewType == 0) {
            return new SentMessageViewHolder(inflater.inflate(R.layout.item_sent, parent, false));
        } else if (viewType == 1) {
            return new RcvdMessageViewHolder(inflater.inflate(R.layout.item_recieved, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 becomes view type 0 and type 1 becomes view type 1. For example, a reply appended
        // with type 1 gets the received layout.
        int type= messages.get(position).getType();

        if (type == 0)
            return 0;
        else if (type == 1)
            return 1;

        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message= messages.get(position);

        if (message != null) {
            int type= message.getType();

            if (type == 0) {
                ((SentMessageViewHolder) holder).mMsgTxt.setText(message.getMessage());
            } else if (type == 1) {
                ((RcvdMessageViewHolder) holder).mMsgTxt.setText(message.getMessage());
            }
        }

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
