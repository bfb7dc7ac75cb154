/*
 * Shows a fixed set of prompt strings as tappable items. Each tap turns the tapped prompt and its
 * matching reply into a chat exchange in MessageActivity's conversation list. The adapter keeps
 * its own growing responses list across taps and rebuilds a MessageAdapter over it each time,
 * assigning it through the activity's static fields, so MessageActivity.onCreate must have set
 * messageList before any tap. Each tap also plays a short sound.
 */
package com.melrelio.wallpaperschrismas.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.wallpaperschrismas.R;

import java.util.ArrayList;

public class AvailableMessageAdapter extends RecyclerView.Adapter<AvailableMessageViewHolder> {
    private Context context;
    private ArrayList<String> messages;
    /**
     * Holds the whole conversation shown so far. Each tap appends two entries, so after three taps
     * it holds six, alternating type 0 (prompt) and type 1 (reply).
     */
    private ArrayList<Message> responses= new ArrayList<>();
    MediaPlayer mp;
    int AdCounter=0;
public AvailableMessageAdapter(Context context, ArrayList<String> messages) {
    this.context = context;
    this.messages = messages;
}

    @Override
    public AvailableMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.available_message_item, parent, false);
        return new AvailableMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AvailableMessageViewHolder availableMessageViewHolder, final int position) {
        // An empty prompt leaves whatever text the recycled view showed before.
        if (!messages.get(position).isEmpty()) {
            availableMessageViewHolder.messageText.setText(messages.get(position));
        }
        availableMessageViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply is looked up by the same index as the prompt, so Data's reply list
                // must stay aligned with the prompt list and be at least as long.
                String _response = Data.getResponseOf(position);
                responses.add(new Message(messages.get(position), 0));
                responses.add(new Message(_response, 1));
                // A fresh adapter wraps the same list on every tap instead of notifying the old
                // one. Scrolling to size minus one shows the newest reply, for example index 5
                // after three taps.
                MessageActivity.adapter = new MessageAdapter(responses, context);
                MessageActivity.messageList.setAdapter(MessageActivity.adapter);
                MessageActivity.messageList.scrollToPosition(responses.size() - 1);
                // A new player is created per tap once the previous one is released.
                if (mp != null) mp.release();
                mp = MediaPlayer.create(context, R.raw.messenger);
                mp.start();
                AdCounter++;
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

}
